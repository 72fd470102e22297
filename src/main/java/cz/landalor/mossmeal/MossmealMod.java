/*
 * Loaded through the @Mod annotation, whose constructor puts both handler instances on the
 * NeoForge game bus, where bonemeal and crop growth events fire.
 */
package cz.landalor.mossmeal;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Registers the moss bonemeal and cave vine growth handlers.
 */
@Mod(MossmealMod.MOD_ID)
public class MossmealMod {
    public static final String MOD_ID = "mossmeal";

    public MossmealMod(IEventBus modEventBus) {
        // Registering an instance, not the class, is what lets its non-static @SubscribeEvent
        // methods receive events.
        NeoForge.EVENT_BUS.register(new MossBonemealHandler());
        NeoForge.EVENT_BUS.register(new VineGrowthHandler());
    }
}
