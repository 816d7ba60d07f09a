/*
 * Creates one Forge SimpleChannel for the mod and broadcasts messages on it to all clients.
 * register must run before sendToClients, since INSTANCE is null until then.
 */
package net.dorredor.devtools.networking;

import net.dorredor.devtools.DevTools;
import net.dorredor.devtools.networking.packet.ItemStackSyncS2CPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static SimpleChannel INSTANCE;

    private static int packetId = 0;

    private static int id() {
        // Ids start at 0 and follow registration order, so both sides must register messages in
        // the same order.
        return packetId++;
    }

    public static void register() {
        // Both version checks accept any string.
        SimpleChannel net = NetworkRegistry.newSimpleChannel(new ResourceLocation(DevTools.MOD_ID, "messages"), () -> "1.0", s -> true, s -> true);

        INSTANCE = net;

        net.registerMessage(id(), ItemStackSyncS2CPacket.class, ItemStackSyncS2CPacket::toBytes, ItemStackSyncS2CPacket::new, ItemStackSyncS2CPacket::handle);
    }

    public static <MSG> void sendToClients(MSG message) {
        INSTANCE.send(PacketDistributor.ALL.noArg(), message);
    }
}
