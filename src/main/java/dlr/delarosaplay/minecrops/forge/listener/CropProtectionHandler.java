package dlr.delarosaplay.minecrops.forge.listener;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Crop protection logic (Forge):
 * - Farmland trampling blocked via FarmlandTrampleEvent.
 * - Sneaking players break supported plants the vanilla way.
 * - Mature crops: if the player has a matching seed (or is in creative mode), one seed is
 *   consumed, the block's drops are spawned and the crop is replanted at age 0.
 *   Without a seed the vanilla break proceeds.
 * - Immature crops: break event cancelled unless the player is sneaking.
 * - Unsupported blocks: breaking is left untouched.
 *
 * Supported plants: Crops, Nether Wart, Sweet Berries, Cocoa.
 */
public class CropProtectionHandler {

    /** Block farmland trampling entirely — crops never break their soil. */
    @SubscribeEvent
    public void onFarmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
        event.setCanceled(true);
    }

    /**
     * LOWEST priority lets other listeners decide first, and a break they already cancelled is
     * left alone below.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onCropBreak(BlockEvent.BreakEvent event) {
        if (event.isCanceled()) return;
        // The casts also skip non-player and non-server breaks.
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        // Only process blocks we explicitly support. Non-crop blocks pass through untouched.
        ReplantData data = getReplantData(level, pos, state);
        // A null result means the block is not a supported plant.
        if (data == null) return;

        // Sneaking always overrides the protection (intentional vanilla break).
        if (player.m_6144_()) return;

        // States lacking the age property count as immature here, so they stay protected.
        if (!data.isMature(state)) {
            // Immature: cancel the break regardless of seed — protects growing crops from accidents.
            event.setCanceled(true);
            return;
        }

        // Mature: requires a matching seed in inventory or creative mode bypass.
        // Creative players never lose a seed. The seed is consumed before the cancel, so every
        // path after this must cancel and replant.
        boolean hasSeed = player.m_7500_() || hasAndConsumeSeed(player, data.block, data.seedItem);
        if (!hasSeed) return; // No seed → vanilla break proceeds (player can "just break" the block).

        // The break is cancelled, so the drops are spawned manually before replanting.
        ItemStack tool = player.m_21205_();
        // Cancelling stops the vanilla removal and drops, so the next two calls must supply both.
        event.setCanceled(true);
        Block.m_49881_(state, level, pos, null, player, tool);

        // Replant at age 0 so the crop grows again.
        level.m_7731_(pos, data.replantState(state), 3);
    }

    /** Right-click harvest for Sweet Berries (right-clicking is the vanilla harvest interaction). */
    @SubscribeEvent
    public void onRightClickHarvest(PlayerInteractEvent.RightClickBlock event) {
        // The event fires once per hand, so handling only the main hand prevents a double harvest.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getLevel().m_5776_()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // This cast relies on the level check above having already returned.
        ServerLevel level = (ServerLevel) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);

        ReplantData data = getReplantData(level, pos, state);
        if (data == null) return;
        if (!data.isMature(state)) return;
        // Only sweet berries harvest on right-click. Other mature crops keep their vanilla
        // interaction.
        if (!(state.m_60734_() instanceof SweetBerryBushBlock)) return;

        boolean hasSeed = player.m_7500_() || hasAndConsumeSeed(player, data.block, data.seedItem);
        if (!hasSeed) return;

        // Both results are denied and the event is cancelled, so vanilla picking cannot drop
        // berries a second time.
        event.setUseBlock(Event.Result.DENY);
        event.setUseItem(Event.Result.DENY);
        event.setCanceled(true);

        ItemStack tool = player.m_21205_();
        Block.m_49881_(state, level, pos, null, player, tool);
        level.m_7731_(pos, data.replantState(state), 3);
    }

    /**
     * Consumes one unit of the matching seed (or any item placing the crop block)
     * from the player's inventory.
     * @return true if a seed was found and consumed, false otherwise.
     */
    private static boolean hasAndConsumeSeed(ServerPlayer player, Block cropBlock, Item preferredSeedItem) {
        if (cropBlock == null) return false;
        // Slots are scanned in index order, and only the first matching stack loses one item.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41619_()) continue;
            Item item = stack.m_41720_();
            // A preferred item equal to Items.f_41852_ never matches by identity, so the
            // block-item check below is the only way to match.
            boolean matchesPreferred = preferredSeedItem != null && preferredSeedItem != Items.f_41852_ && item == preferredSeedItem;
            boolean placesCropBlock = item instanceof BlockItem bi
                    && bi.m_40614_() == cropBlock;
            if (matchesPreferred || placesCropBlock) {
                stack.m_41774_(1);
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves all replant information for known crop blocks. Returns null when the block
     * has no growth property or is not a supported plant — callers should treat null as
     * "do not protect this block."
     */
    private static ReplantData getReplantData(BlockGetter level, BlockPos pos, BlockState state) {
        Block block = state.m_60734_();

        // Crop ages are found generically, and the seed is whatever item this block call returns
        // for the state.
        if (block instanceof CropBlock) {
            GrowthProperty growth = findGrowthProperty(state);
            if (growth == null) return null;
            Item seed = block.m_7397_(level, pos, state).m_41720_();
            return new ReplantData(block, growth.property, growth.max, seed);
        }

        if (block instanceof NetherWartBlock) {
            // These fixed max ages are what isMature compares against.
            return new ReplantData(block, NetherWartBlock.f_54967_, 3, Items.f_42588_);
        }

        if (block instanceof SweetBerryBushBlock) {
            return new ReplantData(block, SweetBerryBushBlock.f_57244_, 3, Items.f_42780_);
        }

        if (block instanceof CocoaBlock) {
            return new ReplantData(block, CocoaBlock.f_51736_, 2, Items.f_42533_);
        }

        return null; // Not a protected plant — leave the block alone.
    }

    private record GrowthProperty(IntegerProperty property, int max) {}

    /**
     * Returns the integer property whose values start at 0 and which has the highest max value.
     * Returns null if no such property with a max above 0 exists.
     */
    private static GrowthProperty findGrowthProperty(BlockState state) {
        IntegerProperty best = null;
        // Starting at -1 lets the first zero-based property win. On a tie, the earlier property is
        // kept.
        int bestMax = -1;
        for (var prop : state.m_61147_()) {
            if (!(prop instanceof IntegerProperty intProp)) continue;
            // An empty value set yields MIN_VALUE, which fails the zero-minimum check.
            int min = intProp.m_6908_().stream().mapToInt(Integer::intValue).min().orElse(Integer.MIN_VALUE);
            int max = intProp.m_6908_().stream().mapToInt(Integer::intValue).max().orElse(Integer.MIN_VALUE);
            if (min != 0) continue;
            if (max > bestMax) {
                best = intProp;
                bestMax = max;
            }
        }
        // Only zero-based properties are considered here. For example, a 0..7 property beats a
        // 0..1 one, giving max 7. A property holding only 0 is rejected.
        if (best == null || bestMax <= 0) return null;
        return new GrowthProperty(best, bestMax);
    }

    private record ReplantData(Block block, IntegerProperty ageProperty, int maxAge, Item seedItem) {
        boolean isMature(BlockState state) {
            // Ages at or above maxAge count as mature.
            return state.m_61138_(ageProperty) && state.m_61143_(ageProperty) >= maxAge;
        }

        BlockState replantState(BlockState state) {
            // Properties other than age, such as a cocoa pod's facing, come from the broken state.
            if (state.m_61138_(ageProperty)) {
                return state.m_61124_(ageProperty, 0);
            }
            return state;
        }
    }
}
