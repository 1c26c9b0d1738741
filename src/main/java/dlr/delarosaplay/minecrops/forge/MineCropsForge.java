/*
 * Mod entry point: its constructor registers one crop-protection handler instance on the Forge
 * event bus so that handler's subscribed methods receive events.
 */
package dlr.delarosaplay.minecrops.forge;

import dlr.delarosaplay.minecrops.forge.listener.CropProtectionHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(MineCropsForge.MOD_ID)
public class MineCropsForge {
    public static final String MOD_ID = "minecrops";

    public MineCropsForge() {
        MinecraftForge.EVENT_BUS.register(new CropProtectionHandler());
    }
}
