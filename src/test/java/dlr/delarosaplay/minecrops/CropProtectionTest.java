// The mod's rules and the branches they rest on, played on one build's bus by each subclass.
package dlr.delarosaplay.minecrops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import org.junit.jupiter.api.Test;

/**
 * Subclasses supply the three posts; the tests only read back the block at POS, level.drops and
 * the inventory, so one set of assertions serves both builds.
 */
abstract class CropProtectionTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer();
    /**
     * Ages 0 to 7; a crop built with it starts at 0, the first possible value, and only 7 is
     * harvested, as in matureCrop.
     */
    private final IntegerProperty age = new IntegerProperty(0, 7);
    private final Item seeds = new Item();
    /**
     * Its item is seeds, which is also the stack dropResources adds to level.drops for it.
     */
    private final CropBlock crop = new CropBlock(seeds, age);
    private final BlockState matureCrop = crop.defaultBlockState().setValue(age, 7);
    private final SweetBerryBushBlock bush = new SweetBerryBushBlock();

    /**
     * True when the farmland trample at POS ends cancelled.
     */
    abstract boolean trample();

    /**
     * Posts a break of the block at POS, already cancelled when canceledBefore is true as if an
     * earlier listener had stopped it, and returns whether it ends cancelled; true means the
     * normal break did not go on.
     */
    abstract boolean breakBlock(boolean canceledBefore);

    /** Whether the click was cancelled; the subclass checks that both uses are denied exactly then. */
    abstract boolean rightClick(Level level, InteractionHand hand);

    /** Puts the state at POS and five of the item in slot 3. */
    private BlockState world(BlockState state, Item item) {
        level.setBlock(POS, state, 3);
        // Slot 3 is not slot 0, the main hand, so a replant that takes from it shows the seed is
        // looked for in the inventory, not only in the hand.
        player.getInventory().setItem(3, new ItemStack(item, 5));
        return state;
    }

    private int seedsLeft() {
        return player.getInventory().getItem(3).getCount();
    }

    @Test
    void trampleIsCancelled() {
        assertTrue(trample());
    }

    @Test
    void matureCropIsHarvestedAndReplantedWithTheFirstSeedFound() {
        world(matureCrop, seeds);
        // A second stack in slot 8: after the harvest slot 3 goes from 5 to 4 and slot 8 stays at
        // 5, so the lower slot is spent.
        player.getInventory().setItem(8, new ItemStack(seeds, 5));
        assertTrue(breakBlock(false));
        assertEquals(0, level.getBlockState(POS).getValue(age));
        // dropResources adds one stack of the block's item, so the first drop is seeds.
        assertSame(seeds, level.drops.get(0).getItem());
        assertEquals(4, seedsLeft());
        assertEquals(5, player.getInventory().getItem(8).getCount());
        // Cocoa is mature at its maximum age 2; the replant keeps FACING, here EAST, and resets
        // only AGE.
        world(new CocoaBlock().defaultBlockState().setValue(CocoaBlock.FACING, Direction.EAST).setValue(CocoaBlock.AGE, 2), Items.COCOA_BEANS);
        assertTrue(breakBlock(false));
        assertEquals(Direction.EAST, level.getBlockState(POS).getValue(CocoaBlock.FACING));
        assertEquals(0, level.getBlockState(POS).getValue(CocoaBlock.AGE));
    }

    @Test
    void immatureCropIsProtected() {
        // Age 6 is one short of the maximum 7, so the break is cancelled to protect the crop.
        world(crop.defaultBlockState().setValue(age, 6), seeds);
        assertTrue(breakBlock(false));
    }

    @Test
    void matureBerryBushIsPickedAndReplantedOnRightClick() {
        // Age 3 is the bush's maximum; unlike crops, it is picked on a right-click rather than on
        // a break.
        world(bush.defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3), Items.SWEET_BERRIES);
        assertTrue(rightClick(level, InteractionHand.MAIN_HAND));
        assertEquals(0, level.getBlockState(POS).getValue(SweetBerryBushBlock.AGE));
        assertSame(Items.SWEET_BERRIES, level.drops.get(0).getItem());
    }

    @Test
    void withoutSeedTheBreakGoesOn() {
        // A fresh Item is not the crop's seed, so no replant can happen: the break goes on, the
        // very same state instance stays and nothing is dropped.
        world(matureCrop, new Item());
        assertFalse(breakBlock(false));
        assertSame(matureCrop, level.getBlockState(POS));
        assertTrue(level.drops.isEmpty());
    }

    @Test
    void creativeReplantsWithoutTakingSeed() {
        world(matureCrop, seeds);
        // A creative player replants without spending, so slot 3 stays at 5.
        player.setCreative(true);
        assertTrue(breakBlock(false));
        assertEquals(0, level.getBlockState(POS).getValue(age));
        assertEquals(5, seedsLeft());
    }

    @Test
    void sneakingBreaksEvenAnImmatureCrop() {
        // The default state is age 0, which would otherwise be protected; sneaking lets the break
        // go on.
        world(crop.defaultBlockState(), seeds);
        player.setShiftKeyDown(true);
        assertFalse(breakBlock(false));
    }

    @Test
    void blockThatIsNoPlantIsUntouched() {
        // A plain Block with a maxed age property and seeds as its item differs from a crop only
        // by its class, and it breaks normally with no seed taken.
        BlockState other = world(new Block(seeds, age).defaultBlockState().setValue(age, 7), seeds);
        assertFalse(breakBlock(false));
        assertSame(other, level.getBlockState(POS));
        assertEquals(5, seedsLeft());
    }

    @Test
    void breakThatAnEarlierListenerCancelledIsLeftAlone() {
        world(matureCrop, seeds);
        // Cancelled before the mod sees it, it stays cancelled and neither the crop nor slot 3
        // changes.
        assertTrue(breakBlock(true));
        assertSame(matureCrop, level.getBlockState(POS));
        assertEquals(5, seedsLeft());
    }

    @Test
    void cropAgeIsItsZeroBasedPropertyWithTheHighestMaximum() {
        IntegerProperty before = new IntegerProperty(0, 1);
        IntegerProperty stage = new IntegerProperty(0, 3);
        IntegerProperty after = new IntegerProperty(0, 1);
        // before and after are set to 1, their maximum, so only stage at 1 of 3 keeps the crop
        // immature; taking either other property as the age would harvest it.
        BlockState state = new CropBlock(seeds, before, stage, after).defaultBlockState().setValue(before, 1).setValue(after, 1);
        world(state.setValue(stage, 1), seeds);
        assertTrue(breakBlock(false));
        assertTrue(level.drops.isEmpty());
        // At 3, the highest maximum of the three, the crop is harvested and only stage goes back
        // to 0.
        world(state.setValue(stage, 3), seeds);
        assertTrue(breakBlock(false));
        assertEquals(0, level.getBlockState(POS).getValue(stage));
    }

    @Test
    void blockItemThatPlacesTheCropCountsAsItsSeed() {
        // A BlockItem whose block is crop is taken as the seed, though it is a different Item from
        // seeds.
        world(matureCrop, new BlockItem(crop));
        assertTrue(breakBlock(false));
        assertEquals(4, seedsLeft());
    }

    @Test
    void rightClickLeavesOffHandClientSideImmatureBushAndOtherCropsToVanilla() {
        BlockState ripe = world(bush.defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3), Items.SWEET_BERRIES);
        assertFalse(rightClick(level, InteractionHand.OFF_HAND));
        // A client-side level with the same ripe bush at POS, passed in place of the server level,
        // so only the side differs.
        Level client = new Level(true);
        client.setBlock(POS, ripe, 3);
        assertFalse(rightClick(client, InteractionHand.MAIN_HAND));
        // Then an immature bush at age 0, and a mature crop, which is harvested on a break, not on
        // a click.
        world(bush.defaultBlockState(), Items.SWEET_BERRIES);
        assertFalse(rightClick(level, InteractionHand.MAIN_HAND));
        world(matureCrop, seeds);
        assertFalse(rightClick(level, InteractionHand.MAIN_HAND));
        // None of the four clicks dropped anything or spent slot 3.
        assertTrue(level.drops.isEmpty());
        assertEquals(5, seedsLeft());
    }
}
