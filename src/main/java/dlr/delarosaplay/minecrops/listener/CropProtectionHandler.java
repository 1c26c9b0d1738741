/*
 * Protects and auto-replants crops through game events. Farmland trampling is always cancelled.
 * Breaking an immature crop is cancelled unless the player sneaks. Breaking a mature crop, or
 * right-clicking a mature sweet berry bush, drops its loot and resets the block to age 0, provided
 * the player is creative or a seed can be taken from the inventory. Both paths share
 * getReplantData, which maps a state to its age property, mature age and seed, and
 * hasAndConsumeSeed, which removes one seed.
 */
package dlr.delarosaplay.minecrops.listener;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class CropProtectionHandler {
    /**
     * Cancels every trample event without checking the entity or position.
     */
    @SubscribeEvent
    public void onFarmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
        // Prevent farmland from turning to dirt
        event.setCanceled(true);
    }

    /**
     * LOWEST priority runs this after higher-priority handlers, so a cancellation they set is seen
     * by the check below.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onCropBreak(BlockEvent.BreakEvent event) {
        // If protection already cancelled the event, respect it
        if (event.isCanceled()) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        // Null means the block is not a supported crop, so the break proceeds untouched.
        ReplantData data = getReplantData(level, pos, state);
        if (data == null) return;
        if (player.isShiftKeyDown()) return; // sneaking breaks the crop normally, without replanting
        // The sneak check runs before this one, so a sneaking player can break immature crops too.
        if (!data.isMature(state)) {
            event.setCanceled(true); // don't allow breaking immature crops
            return;
        }
        // Replanting needs a seed; without one the crop breaks normally
        // Creative short-circuits, so creative players never lose a seed.
        boolean hasSeed = player.isCreative() || hasAndConsumeSeed(player, data.block, data.seedItem);
        if (!hasSeed) {
            return; // no seed, normal break
        }
        // Seed consumed (unless creative); cancel the normal break, drop the loot and replant.
        ItemStack tool = player.getMainHandItem();
        event.setCanceled(true);
        // Once the event is cancelled, vanilla produces no drops, so the loot is dropped here from
        // the broken state with the player's main-hand item.
        Block.dropResources(state, level, pos, null, player, tool);
        // Flag 3 updates neighbours and sends the change to clients; a crop whose age runs 0 to 7,
        // broken at 7, is placed back at age 0.
        level.setBlock(pos, data.replantState(state), 3);
    }

    @SubscribeEvent
    public void onRightClickHarvest(PlayerInteractEvent.RightClickBlock event) {
        // The event can fire once per hand; handling only the main hand keeps one click from
        // harvesting twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (event.getLevel().isClientSide()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ServerLevel level = (ServerLevel) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        ReplantData data = getReplantData(level, pos, state);
        if (data == null) return;
        // Only sweet berry bushes are harvested and replanted here; other crops keep their vanilla right-click behavior.
        if (!data.isMature(state)) return; // don't harvest immature
        if (!(state.getBlock() instanceof SweetBerryBushBlock)) return; // only special-case berry bushes
        boolean hasSeed = player.isCreative() || hasAndConsumeSeed(player, data.block, data.seedItem);
        if (!hasSeed) {
            return; // no seed, leave the vanilla interaction alone
        }
        // Denying block use and item use before cancelling stops the bush's own picking and the
        // held item's use from running on top of this harvest.
        event.setUseBlock(TriState.FALSE);
        event.setUseItem(TriState.FALSE);
        event.setCanceled(true);
        ItemStack tool = player.getMainHandItem();
        Block.dropResources(state, level, pos, null, player, tool);
        level.setBlock(pos, data.replantState(state), 3);
    }

    /**
     * Scans slots in index order and takes one item from the first stack that is the preferred
     * seed or a block item placing the crop block. Returns false with nothing changed when no slot
     * matches. Air as the preferred item is ignored.
     */
    private static boolean hasAndConsumeSeed(ServerPlayer player, Block cropBlock, Item preferredSeedItem) {
        if (cropBlock == null) return false;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.isEmpty()) continue;
            Item item = stack.getItem();
            boolean matchesPreferred = preferredSeedItem != null && preferredSeedItem != Items.AIR && item == preferredSeedItem;
            boolean placesCropBlock = item instanceof BlockItem bi && bi.getBlock() == cropBlock;
            if (matchesPreferred || placesCropBlock) {
                stack.shrink(1);
                return true;
            }
        }
        return false;
    }

    /**
     * CropBlock subclasses get their age property detected from the state and their seed from the
     * block's clone item. The other three kinds use fixed properties and mature ages: cocoa at 2,
     * nether wart and sweet berries at 3.
     */
    private static ReplantData getReplantData(LevelReader level, BlockPos pos, BlockState state) {
        Block block = state.getBlock();
        if (block instanceof CropBlock) {
            GrowthProperty growth = findGrowthProperty(state);
            if (growth == null) return null;
            Item seed = block.getCloneItemStack(level, pos, state).getItem();
            return new ReplantData(block, growth.property, growth.max, seed);
        } else if (block instanceof NetherWartBlock) {
            return new ReplantData(block, NetherWartBlock.AGE, 3, Items.NETHER_WART);
        } else if (block instanceof SweetBerryBushBlock) {
            return new ReplantData(block, SweetBerryBushBlock.AGE, 3, Items.SWEET_BERRIES);
        } else if (block instanceof CocoaBlock) {
            return new ReplantData(block, CocoaBlock.AGE, 2, Items.COCOA_BEANS);
        }
        return null;
    }

    private record GrowthProperty(IntegerProperty property, int max) {}

    // Picks the integer property starting at 0 with the largest maximum as the growth stage
    private static GrowthProperty findGrowthProperty(BlockState state) {
        IntegerProperty best = null;
        int bestMax = -1;
        for (Property<?> prop : state.getProperties()) {
            if (prop instanceof IntegerProperty intProp) {
                // An empty value set yields Integer.MIN_VALUE, which fails the min == 0 test, so
                // that property is skipped.
                int min = intProp.getPossibleValues().stream().mapToInt(Integer::intValue).min().orElse(Integer.MIN_VALUE);
                int max = intProp.getPossibleValues().stream().mapToInt(Integer::intValue).max().orElse(Integer.MIN_VALUE);
                // Ranges 0..7 and 0..3 give bestMax 7, and 1..5 is skipped for not starting at 0.
                // On equal maxima the first property found is kept.
                if (min == 0 && max > bestMax) {
                    best = intProp;
                    bestMax = max;
                }
            }
        }
        // A property whose only value is 0 cannot show growth, so null is returned.
        if (best != null && bestMax > 0) {
            return new GrowthProperty(best, bestMax);
        }
        return null;
    }

    private record ReplantData(Block block, IntegerProperty ageProperty, int maxAge, Item seedItem) {
        boolean isMature(BlockState state) {
            // A state lacking the age property never counts as mature, so onCropBreak would cancel
            // its break.
            return state.hasProperty(ageProperty) && state.getValue(ageProperty) >= maxAge;
        }

        BlockState replantState(BlockState state) {
            // Starts from the broken state: only age is set; every other property, such as a
            // cocoa pod's facing, keeps its value.
            if (state.hasProperty(ageProperty)) {
                return state.setValue(ageProperty, 0);
            }
            // Without the age property the state is returned unchanged.
            return state;
        }
    }
}
