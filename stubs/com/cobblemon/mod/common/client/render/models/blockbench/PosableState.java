// Stand-in for Cobblemon's model state, a type only.
package com.cobblemon.mod.common.client.render.models.blockbench;

public class PosableState {
}
