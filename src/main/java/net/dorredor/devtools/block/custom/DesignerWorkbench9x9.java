/*
 * Defines a block with a FACING direction that pairs with a DesignerWorkbench9X9BlockEntity,
 * created by m_142194_. m_6227_ fetches that entity at pPos and hands it to
 * NetworkHooks.openScreen as the menu provider, which the compiler requires it to be. m_6810_
 * fetches it again to call its drops() when the old and new states give different m_60734_
 * results. FACING is the one property the block defines itself.
 */
package net.dorredor.devtools.block.custom;

import net.dorredor.devtools.block.entity.DesignerWorkbench9X9BlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class DesignerWorkbench9x9 extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public DesignerWorkbench9x9(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Every state chain starts out with FACING at NORTH.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is set only from the context's m_8125_ value passed through m_122424_.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Compared by reference: when both states return the same m_60734_ object, drops() is
        // skipped and only super runs.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // If no entity is there, or it has another type, drops() is not called and no error is
            // raised.
            if (blockEntity instanceof DesignerWorkbench9X9BlockEntity) {
                ((DesignerWorkbench9X9BlockEntity) blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof DesignerWorkbench9X9BlockEntity) {
                // openScreen includes pPos in the menu's extra data so the client side can resolve
                // the same position; this cast holds only if pPlayer is a ServerPlayer.
                NetworkHooks.openScreen(((ServerPlayer) pPlayer), (DesignerWorkbench9X9BlockEntity) entity, pPos);
            } else {
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        // Uses the same m_5776_ flag as the branch above to choose the returned result.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Always builds a new entity, so the Nullable return is never null here.
        return new DesignerWorkbench9X9BlockEntity(pPos, pState);
    }
}
