// The rules on the NeoForge build: the mod is constructed once, then the game's events go to NeoForge.EVENT_BUS.
package dlr.delarosaplay.minecrops;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.BeforeAll;

/**
 * The same posts for the NeoForge build, on NeoForge.EVENT_BUS.
 */
class NeoForgeCropProtectionTest extends CropProtectionTest {
    /**
     * Runs once before all tests; the bus is static, so what the mod sets up lasts across them.
     */
    @BeforeAll
    static void loadMod() {
        new MineCrops();
    }

    boolean trample() {
        return NeoForge.EVENT_BUS.post(new BlockEvent.FarmlandTrampleEvent(level, POS, level.getBlockState(POS))).isCanceled();
    }

    boolean breakBlock(boolean canceledBefore) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, POS, level.getBlockState(POS), player);
        // Once an event is cancelled, NeoForge's bus skips listeners that do not ask for cancelled
        // events, so a true canceledBefore checks that such a break is left alone.
        event.setCanceled(canceledBefore);
        return NeoForge.EVENT_BUS.post(event).isCanceled();
    }

    boolean rightClick(Level level, InteractionHand hand) {
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, POS, level));
        // TriState.FALSE is NeoForge's deny; cancellation and both denials must go together.
        assertEquals(event.isCanceled(), event.getUseBlock() == TriState.FALSE && event.getUseItem() == TriState.FALSE);
        return event.isCanceled();
    }
}
