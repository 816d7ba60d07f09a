// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public record Key(int m_84873_) {
    }
}
