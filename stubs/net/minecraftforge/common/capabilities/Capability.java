// Stand-in for Forge, not the real class: only what the devtools mod calls.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
