// Stand-in for KubeJS, not the real class: only what the devtools mod calls.
package dev.latvian.mods.rhino.mod.util.color;

public interface Color {
    int getRgbJS();
}
