// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", 69, "key.categories.inventory");
}
