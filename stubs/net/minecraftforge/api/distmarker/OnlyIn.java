// Stand-in for Forge, not the real class: only what the devtools mod calls.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
