// Stand-in for Forge's PlayerInteractEvent, with its right-click on a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public abstract class PlayerInteractEvent extends Event {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;
    private final Level level;

    /**
     * Takes a level apart from the player; Forge uses the player's.
     */
    protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Level level) { this.player = player; this.hand = hand; this.pos = pos; this.level = level; }
    public Player getEntity() { return player; }
    public InteractionHand getHand() { return hand; }
    public BlockPos getPos() { return pos; }
    public Level getLevel() { return level; }

    /**
     * Cancelling keeps both results; Forge's setCanceled sets them to DENY.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        private Result useBlock = Result.DEFAULT;
        private Result useItem = Result.DEFAULT;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, Level level) { super(player, hand, pos, level); }
        public Result getUseBlock() { return useBlock; }
        public void setUseBlock(Result useBlock) { this.useBlock = useBlock; }
        public Result getUseItem() { return useItem; }
        public void setUseItem(Result useItem) { this.useItem = useItem; }
    }
}
