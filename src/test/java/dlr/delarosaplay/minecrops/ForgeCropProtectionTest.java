// The rules on the Forge build: the mod is constructed once, then the game's events go to MinecraftForge.EVENT_BUS.
package dlr.delarosaplay.minecrops;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dlr.delarosaplay.minecrops.forge.MineCropsForge;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.BeforeAll;

/**
 * Fills in the three posts for the Forge build, so every test in CropProtectionTest runs against
 * MinecraftForge.EVENT_BUS.
 */
class ForgeCropProtectionTest extends CropProtectionTest {
    /**
     * Runs once for the class, before any test; the bus is static, so what the mod sets up lasts
     * for all tests.
     */
    @BeforeAll
    static void loadMod() {
        new MineCropsForge();
    }

    boolean trample() {
        return MinecraftForge.EVENT_BUS.post(new BlockEvent.FarmlandTrampleEvent(level, POS, level.getBlockState(POS))).isCanceled();
    }

    boolean breakBlock(boolean canceledBefore) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, POS, level.getBlockState(POS), player);
        // Cancelling before the post plays a listener that ran earlier.
        event.setCanceled(canceledBefore);
        return MinecraftForge.EVENT_BUS.post(event).isCanceled();
    }

    boolean rightClick(Level level, InteractionHand hand) {
        var event = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, POS, level));
        // Holds the rule that a cancelled click denies both block and item use, and that an
        // uncancelled one never has both denied.
        assertEquals(event.isCanceled(), event.getUseBlock() == Event.Result.DENY && event.getUseItem() == Event.Result.DENY);
        return event.isCanceled();
    }
}
