/*
 * Mod entry point: its constructor registers one crop-protection handler instance on the NeoForge
 * game event bus.
 */
package dlr.delarosaplay.minecrops;

import dlr.delarosaplay.minecrops.listener.CropProtectionHandler;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(MineCrops.MOD_ID)
public class MineCrops {
    public static final String MOD_ID = "minecrops";

    public MineCrops() {
        NeoForge.EVENT_BUS.register(new CropProtectionHandler());
    }
}
