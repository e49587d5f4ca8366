/*
 * Produces and caches hue-rotated copies of textures under generated ids in this mod's namespace.
 * shifted builds the id and checks resolved. On a miss it calls build, which loads the base image,
 * rotates the colour of each visible pixel and returns a new texture for shifted to register. If
 * building fails, the id maps back to the base.
 */
package org.pelnovia.fil.cbblemoncolosseum.client.hue

import kotlin.math.cos
import kotlin.math.sin

import net.minecraft.class_1011
import net.minecraft.class_1043
import net.minecraft.class_2960
import net.minecraft.class_310

object HueTextureCache {

    private const val NAMESPACE = "cbblemoncolosseum"
    private const val INV_SQRT3 = 0.5773502691896258
    private const val ONE_THIRD = 0.3333333333333333

    /**
     * Maps each generated id to the id callers should use: the id itself once built, or the base
     * when building failed, so failures are not retried.
     */
    private val resolved = HashMap<class_2960, class_2960>()

    fun shifted(base: class_2960, degrees: Int): class_2960 {
        if (degrees == 0) return base
        // The sign is spelled out so that -45 gives tag m45 and 45 gives p45, which keeps the ids
        // distinct.
        val tag = if (degrees < 0) "m${-degrees}" else "p$degrees"
        val out = class_2960.method_60655(NAMESPACE, "hue/$tag/${base.method_12836()}/${base.method_12832()}")
        resolved[out]?.let { return it }
        val tex = build(base, degrees)
        if (tex == null) {
            resolved[out] = base
            return base
        }
        class_310.method_1551().field_1764.method_4616(out, tex)
        resolved[out] = out
        return out
    }

    // Rotates the hue of every non-transparent pixel around the grey axis.
    private fun build(base: class_2960, degrees: Int): class_1043? {
        val res = class_310.method_1551().method_1478().method_14486(base).orElse(null) ?: return null
        val image = try {
            // use closes the stream, and any read or decode error yields null.
            res.method_14482().use { class_1011.method_4309(it) }
        } catch (_: Exception) {
            return null
        }

        val theta = Math.toRadians(degrees.toDouble())
        val c = cos(theta)
        val s = sin(theta)

        for (y in 0 until image.method_4323()) {
            for (x in 0 until image.method_4307()) {
                val abgr = image.method_4315(x, y)
                val a = abgr ushr 24 and 0xFF
                // Fully transparent pixels keep their original bytes.
                if (a == 0) continue
                val b = abgr ushr 16 and 0xFF
                val g = abgr ushr 8 and 0xFF
                val r = abgr and 0xFF
                val sum = (r + g + b).toDouble()
                // Rotation about the grey axis leaves greys unchanged: r = g = b = 100 gives 100c
                // + 0 + (1 - c)·100 = 100 for each channel.
                val nr = clamp(c * r + s * INV_SQRT3 * (b - g) + (1 - c) * ONE_THIRD * sum)
                val ng = clamp(c * g + s * INV_SQRT3 * (r - b) + (1 - c) * ONE_THIRD * sum)
                val nb = clamp(c * b + s * INV_SQRT3 * (g - r) + (1 - c) * ONE_THIRD * sum)
                image.method_4305(x, y, (a shl 24) or (nb shl 16) or (ng shl 8) or nr)
            }
        }
        return class_1043(image)
    }

    private fun clamp(v: Double): Int {
        val i = Math.round(v).toInt()
        return if (i < 0) 0 else if (i > 255) 255 else i
    }
}
