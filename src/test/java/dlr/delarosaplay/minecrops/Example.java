// The host's part: loads both builds as their loaders do, then plays one harvest on each build's bus.
package dlr.delarosaplay.minecrops;

import dlr.delarosaplay.minecrops.forge.MineCropsForge;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.MinecraftForge;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * main takes the NeoForge build first, then the Forge one; for each, it constructs that build's
 * mod class and then posts one harvest on that build's bus.
 */
public class Example {
    /**
     * One build's way to post a break and report whether it ended cancelled, so harvest needs no
     * bus type.
     */
    interface Break {
        boolean post(ServerLevel level, BlockPos pos, ServerPlayer player);
    }

    public static void main(String[] args) throws Exception {
        load("META-INF/neoforge.mods.toml", MineCrops.class, MineCrops.class.getAnnotation(net.neoforged.fml.common.Mod.class).value());
        harvest("NeoForge", (level, pos, player) -> NeoForge.EVENT_BUS.post(
                new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), player)).isCanceled());
        load("META-INF/mods.toml", MineCropsForge.class, MineCropsForge.class.getAnnotation(net.minecraftforge.fml.common.Mod.class).value());
        harvest("Forge", (level, pos, player) -> MinecraftForge.EVENT_BUS.post(
                new net.minecraftforge.event.level.BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), player)).isCanceled());
    }

    // The loader constructs the @Mod class only when its value is the modId of the build's descriptor.
    static void load(String descriptor, Class<?> mod, String modValue) throws Exception {
        // The leading slash reads the descriptor from the classpath root; a missing file gives a
        // null stream and a NullPointerException here.
        String toml = new String(Example.class.getResourceAsStream("/" + descriptor).readAllBytes(), StandardCharsets.UTF_8);
        // Only the first modId="..." in the file counts, and only when it is written with no
        // spaces around the equals sign.
        Matcher modId = Pattern.compile("modId=\"([^\"]*)\"").matcher(toml);
        if (!modId.find() || !modId.group(1).equals(modValue)) {
            throw new IllegalStateException(descriptor + " does not name the mod " + modValue);
        }
        // Needs a public no-argument constructor; otherwise getConstructor throws
        // NoSuchMethodException.
        mod.getConstructor().newInstance();
    }

    /**
     * Each call has its own level, so one build's drops never show in the other's line. If no
     * listener acts, the line reads cancelled false, crop age 7, stacks dropped 0, seeds left 5; a
     * replant gives true, 0, 1, 4.
     */
    static void harvest(String build, Break breakEvent) {
        IntegerProperty age = new IntegerProperty(0, 7);
        Item seeds = new Item();
        CropBlock wheat = new CropBlock(seeds, age);
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos, wheat.defaultBlockState().setValue(age, 7), 3);
        ServerPlayer player = new ServerPlayer();
        player.getInventory().setItem(4, new ItemStack(seeds, 5));
        boolean canceled = breakEvent.post(level, pos, player);
        System.out.printf("%s: break cancelled %s, crop age %d, stacks dropped %d, seeds left %d%n", build, canceled,
                level.getBlockState(pos).getValue(age), level.drops.size(), player.getInventory().getItem(4).getCount());
    }
}
