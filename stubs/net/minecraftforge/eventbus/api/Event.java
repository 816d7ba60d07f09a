// Stand-in for Forge, not the real class: only what the devtools mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
}
