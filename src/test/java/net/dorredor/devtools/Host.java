/*
 * Base for every test here: a static setup loads the mod and registers four items once, and each
 * test gets a fresh server level with a player three blocks south of the block position, facing
 * north toward it. place and rightClick act on the server level, open returns whatever screen the
 * client then shows, put fills a slot in both the client and server menu, and press, widget,
 * clipboard and toast drive or read that client screen.
 */
package net.dorredor.devtools;

import dev.latvian.mods.kubejs.client.NotificationToast;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

// The host's part for the tests: the game loads the mod once; each test gets a new level and a player in it
abstract class Host {
    static final Minecraft MC = Minecraft.m_91087_();
    /**
     * Static so the registrations outlive one test class; startGame checks stone for null to
     * register them only once.
     */
    static Item stone, diamond, stick, apple;
    final BlockPos pos = new BlockPos(0, 64, 0);
    ServerLevel level;
    ServerPlayer player;

    @BeforeAll
    static void startGame() throws Exception {
        ModLoader.load(DevTools.class);
        if (stone == null) {
            Block stoneBlock = new Block(new BlockBehaviour.Properties());
            // The stone block is registered under minecraft:stone so its BlockItem has a
            // registered block.
            ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft:stone"), stoneBlock);
            stone = register("stone", new BlockItem(stoneBlock, new Item.Properties()));
            diamond = register("diamond", new Item(new Item.Properties()));
            stick = register("stick", new Item(new Item.Properties()));
            apple = register("apple", new Item(new Item.Properties()));
        }
    }

    private static Item register(String path, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", path), item);
        return item;
    }

    @BeforeEach
    void joinWorld() {
        level = new ServerLevel();
        player = new ServerPlayer(level);
        player.setPos(0.5, 64, 3.5);
        // Yaw 180 looks north, toward pos, so a workbench placed by this player faces south.
        player.setYRot(180);
        MC.m_91300_().toasts.clear();
        // Toasts and clipboard are reset so toast() and clipboard() only see what this test
        // produced; clipboard() returns this empty string when nothing was copied.
        MC.f_91068_.m_90911_("");
    }

    static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    static ItemStack withDamage(Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        // Writes Damage into the stack's tag, which shows up as {Damage:n} in recipe scripts and
        // sync strings.
        stack.m_41784_().m_128405_("Damage", damage);
        return stack;
    }

    void place(RegistryObject<Block> block) {
        ((BlockItem) block.get().m_5456_()).m_40576_(new BlockPlaceContext(player, pos));
    }

    void rightClick() {
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    @SuppressWarnings("unchecked")
    <S extends Screen> S open(RegistryObject<Block> block) {
        place(block);
        rightClick();
        // The cast is unchecked: a caller expecting the wrong screen type fails with a
        // ClassCastException where it assigns the result.
        return (S) MC.f_91080_;
    }

    // the player clicks a stack into a slot of the open menu: the client does it at once, the server on the click's message
    void put(int slot, ItemStack stack) {
        // Each side gets its own copy of the stack so the client and server slots never share one
        // object.
        MC.f_91074_.f_36096_.m_38853_(slot).m_5852_(stack.m_41777_());
        player.f_36096_.m_38853_(slot).m_5852_(stack.m_41777_());
    }

    static void press(String label) {
        for (AbstractWidget widget : MC.f_91080_.m_6702_()) {
            if (widget instanceof Button button && button.m_6035_().getString().equals(label)) {
                button.m_5691_();
                return;
            }
        }
        // Only reached when no button has exactly this label; the first match is pressed.
        throw new AssertionError("no button " + label);
    }

    @SuppressWarnings("unchecked")
    static <W> W widget(Class<W> type, int index) {
        // The index counts only widgets of the given type, in the screen's order.
        return (W) MC.f_91080_.m_6702_().stream().filter(type::isInstance).toList().get(index);
    }

    static String clipboard() {
        return MC.f_91068_.m_90876_();
    }

    static String toast() {
        var toasts = MC.m_91300_().toasts;
        // Reads the most recent toast, which must be a NotificationToast; with no toasts the index
        // is -1 and the call throws.
        return ((NotificationToast) toasts.get(toasts.size() - 1)).notification.text.getString();
    }
}
