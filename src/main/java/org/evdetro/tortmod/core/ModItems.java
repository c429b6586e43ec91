/*
 * Declares every item the mod adds and queues each with Forge's item registry under the "tortmod"
 * namespace. Each static field pairs a registry path with a constructor reference. The
 * constructors do not run when the class loads; Forge runs them later, when it fires item
 * registration, and that only happens after register has attached the queue to the mod event bus.
 * Each RegistryObject field is the handle the rest of the mod uses to reach its item. The handle
 * stays empty until that event has run, so calling get on it earlier fails.
 */
package org.evdetro.tortmod.core;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.evdetro.tortmod.item.AmethystCake;
import org.evdetro.tortmod.item.BambooCake;
import org.evdetro.tortmod.item.BeetrootCake;
import org.evdetro.tortmod.item.CactusCake;
import org.evdetro.tortmod.item.CarrotCake;
import org.evdetro.tortmod.item.ChocolateCake;
import org.evdetro.tortmod.item.CoalCake;
import org.evdetro.tortmod.item.CoalDust;
import org.evdetro.tortmod.item.CobwebCake;
import org.evdetro.tortmod.item.CocoaBeanCake;
import org.evdetro.tortmod.item.DayCake;
import org.evdetro.tortmod.item.DekealeOutlast;
import org.evdetro.tortmod.item.DiamondCake;
import org.evdetro.tortmod.item.DoughCake;
import org.evdetro.tortmod.item.EmeraldCake;
import org.evdetro.tortmod.item.EnderPearlCake;
import org.evdetro.tortmod.item.Flour;
import org.evdetro.tortmod.item.GlowingBerryCake;
import org.evdetro.tortmod.item.GoldenCake;
import org.evdetro.tortmod.item.HoneyCake;
import org.evdetro.tortmod.item.IceCake;
import org.evdetro.tortmod.item.IronCake;
import org.evdetro.tortmod.item.JustCake;
import org.evdetro.tortmod.item.KelpCake;
import org.evdetro.tortmod.item.LapisCake;
import org.evdetro.tortmod.item.LavaCake;
import org.evdetro.tortmod.item.LuckyCake;
import org.evdetro.tortmod.item.MagicCake;
import org.evdetro.tortmod.item.MagicCakeDust;
import org.evdetro.tortmod.item.MagmaCake;
import org.evdetro.tortmod.item.MagnetCake;
import org.evdetro.tortmod.item.MelonCake;
import org.evdetro.tortmod.item.NightCake;
import org.evdetro.tortmod.item.Plate;
import org.evdetro.tortmod.item.PotatoCake;
import org.evdetro.tortmod.item.PrismarineCake;
import org.evdetro.tortmod.item.RawAmethystCake;
import org.evdetro.tortmod.item.RawChocolateCake;
import org.evdetro.tortmod.item.RawCoalCake;
import org.evdetro.tortmod.item.RawDiamondCake;
import org.evdetro.tortmod.item.RawEmeraldCake;
import org.evdetro.tortmod.item.RawEnderPearlCake;
import org.evdetro.tortmod.item.RawGoldenCake;
import org.evdetro.tortmod.item.RawIceCake;
import org.evdetro.tortmod.item.RawIronCake;
import org.evdetro.tortmod.item.RawJustCake;
import org.evdetro.tortmod.item.RawLapisCake;
import org.evdetro.tortmod.item.RawRedstoneCake;
import org.evdetro.tortmod.item.RawRegularCake;
import org.evdetro.tortmod.item.RawTNTCake;
import org.evdetro.tortmod.item.RawWinerrCake;
import org.evdetro.tortmod.item.RedVelvetCake;
import org.evdetro.tortmod.item.RedstoneCake;
import org.evdetro.tortmod.item.RegularCake;
import org.evdetro.tortmod.item.RottenCake;
import org.evdetro.tortmod.item.SandAmethyst;
import org.evdetro.tortmod.item.SandCake;
import org.evdetro.tortmod.item.SandDust;
import org.evdetro.tortmod.item.SlimeCake;
import org.evdetro.tortmod.item.SnowCake;
import org.evdetro.tortmod.item.TNTCake;
import org.evdetro.tortmod.item.WinerrCake;

/**
 * Holds only static state. Its fields are initialized in the order written the first time the
 * class is touched, and that initialization is what queues the entries.
 */
public class ModItems {
    /**
     * This must stay the first field. Java runs static initializers top to bottom, so a register
     * call placed above this line would see a null ITEMS and throw during class initialization.
     * The string is the namespace, so every entry below gets an id of the form "tortmod:<path>".
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tortmod");

    /**
     * The path combined with the namespace becomes the item's permanent id, here
     * "tortmod:golden_cake". Recipes, tags, models, language entries and saved worlds name the
     * item by that id. Renaming a path therefore breaks those links, while the Java field name can
     * change freely. Paths must be unique within the namespace and use lowercase resource-location
     * characters. The constructor reference is a Supplier, so the item object is built only when
     * the registry asks for it.
     */
    public static final RegistryObject<Item> GOLDEN_CAKE = ITEMS.register("golden_cake", GoldenCake::new);
    public static final RegistryObject<Item> JUST_CAKE = ITEMS.register("just_cake", JustCake::new);
    public static final RegistryObject<Item> REGULAR_CAKE = ITEMS.register("regular_cake", RegularCake::new);
    public static final RegistryObject<Item> EMERALD_CAKE = ITEMS.register("emerald_cake", EmeraldCake::new);
    public static final RegistryObject<Item> DIAMOND_CAKE = ITEMS.register("diamond_cake", DiamondCake::new);
    public static final RegistryObject<Item> COAL_CAKE = ITEMS.register("coal_cake", CoalCake::new);
    public static final RegistryObject<Item> CHOCOLATE_CAKE = ITEMS.register("chocolate_cake", ChocolateCake::new);
    public static final RegistryObject<Item> IRON_CAKE = ITEMS.register("iron_cake", IronCake::new);
    public static final RegistryObject<Item> LAPIS_CAKE = ITEMS.register("lapis_cake", LapisCake::new);
    public static final RegistryObject<Item> BEETROOT_CAKE = ITEMS.register("beetroot_cake", BeetrootCake::new);
    public static final RegistryObject<Item> CACTUS_CAKE = ITEMS.register("cactus_cake", CactusCake::new);
    public static final RegistryObject<Item> CARROT_CAKE = ITEMS.register("carrot_cake", CarrotCake::new);
    public static final RegistryObject<Item> COBWEB_CAKE = ITEMS.register("cobweb_cake", CobwebCake::new);
    public static final RegistryObject<Item> GLOWING_BERRY_CAKE = ITEMS.register("glowing_berry_cake", GlowingBerryCake::new);

    /**
     * Entries are found by id, not by position in this list. A new item can go anywhere here as
     * long as its path is new and it comes after ITEMS.
     */
    public static final RegistryObject<Item> DOUGH_CAKE = ITEMS.register("dough_cake", DoughCake::new);
    public static final RegistryObject<Item> ENDER_PEARL_CAKE = ITEMS.register("ender_pearl_cake", EnderPearlCake::new);
    public static final RegistryObject<Item> WINERR_CAKE = ITEMS.register("winerr_cake", WinerrCake::new);
    public static final RegistryObject<Item> TNT_CAKE = ITEMS.register("tnt_cake", TNTCake::new);
    public static final RegistryObject<Item> ICE_CAKE = ITEMS.register("ice_cake", IceCake::new);
    public static final RegistryObject<Item> AMETHYST_CAKE = ITEMS.register("amethyst_cake", AmethystCake::new);
    public static final RegistryObject<Item> DAY_CAKE = ITEMS.register("day_cake", DayCake::new);
    public static final RegistryObject<Item> NIGHT_CAKE = ITEMS.register("night_cake", NightCake::new);
    public static final RegistryObject<Item> COCOA_BEAN_CAKE = ITEMS.register("cocoa_bean_cake", CocoaBeanCake::new);
    public static final RegistryObject<Item> BAMBOO_CAKE = ITEMS.register("bamboo_cake", BambooCake::new);
    public static final RegistryObject<Item> MELON_CAKE = ITEMS.register("melon_cake", MelonCake::new);
    public static final RegistryObject<Item> KELP_CAKE = ITEMS.register("kelp_cake", KelpCake::new);
    public static final RegistryObject<Item> MAGMA_CAKE = ITEMS.register("magma_cake", MagmaCake::new);
    public static final RegistryObject<Item> LAVA_CAKE = ITEMS.register("lava_cake", LavaCake::new);
    public static final RegistryObject<Item> SAND_CAKE = ITEMS.register("sand_cake", SandCake::new);
    public static final RegistryObject<Item> HONEY_CAKE = ITEMS.register("honey_cake", HoneyCake::new);
    public static final RegistryObject<Item> MAGIC_CAKE = ITEMS.register("magic_cake", MagicCake::new);
    public static final RegistryObject<Item> POTATO_CAKE = ITEMS.register("potato_cake", PotatoCake::new);
    public static final RegistryObject<Item> PRISMARINE_CAKE = ITEMS.register("prismarine_cake", PrismarineCake::new);
    public static final RegistryObject<Item> RED_VELVET_CAKE = ITEMS.register("red_velvet_cake", RedVelvetCake::new);
    public static final RegistryObject<Item> ROTTEN_CAKE = ITEMS.register("rotten_cake", RottenCake::new);
    public static final RegistryObject<Item> SLIME_CAKE = ITEMS.register("slime_cake", SlimeCake::new);
    public static final RegistryObject<Item> REDSTONE_CAKE = ITEMS.register("redstone_cake", RedstoneCake::new);
    public static final RegistryObject<Item> SNOW_CAKE = ITEMS.register("snow_cake", SnowCake::new);
    public static final RegistryObject<Item> MAGNET_CAKE = ITEMS.register("magnet_cake", MagnetCake::new);
    public static final RegistryObject<Item> LUCKY_CAKE = ITEMS.register("lucky_cake", LuckyCake::new);

    /**
     * Nothing here ties a "raw_" entry to its counterpart without the prefix. The matching paths
     * are only a naming pattern, and any link between them has to come from data that names both
     * ids.
     */
    public static final RegistryObject<Item> RAW_GOLDEN_CAKE = ITEMS.register("raw_golden_cake", RawGoldenCake::new);
    public static final RegistryObject<Item> RAW_JUST_CAKE = ITEMS.register("raw_just_cake", RawJustCake::new);
    public static final RegistryObject<Item> RAW_REGULAR_CAKE = ITEMS.register("raw_regular_cake", RawRegularCake::new);
    public static final RegistryObject<Item> RAW_CHOCOLATE_CAKE = ITEMS.register("raw_chocolate_cake", RawChocolateCake::new);
    public static final RegistryObject<Item> RAW_IRON_CAKE = ITEMS.register("raw_iron_cake", RawIronCake::new);
    public static final RegistryObject<Item> RAW_LAPIS_CAKE = ITEMS.register("raw_lapis_cake", RawLapisCake::new);
    public static final RegistryObject<Item> RAW_COAL_CAKE = ITEMS.register("raw_coal_cake", RawCoalCake::new);
    public static final RegistryObject<Item> RAW_DIAMOND_CAKE = ITEMS.register("raw_diamond_cake", RawDiamondCake::new);
    public static final RegistryObject<Item> RAW_EMERALD_CAKE = ITEMS.register("raw_emerald_cake", RawEmeraldCake::new);

    public static final RegistryObject<Item> RAW_ICE_CAKE = ITEMS.register("raw_ice_cake", RawIceCake::new);
    public static final RegistryObject<Item> RAW_TNT_CAKE = ITEMS.register("raw_tnt_cake", RawTNTCake::new);
    public static final RegistryObject<Item> RAW_ENDER_PEARL_CAKE = ITEMS.register("raw_ender_pearl_cake", RawEnderPearlCake::new);
    public static final RegistryObject<Item> RAW_WINERR_CAKE = ITEMS.register("raw_winerr_cake", RawWinerrCake::new);
    public static final RegistryObject<Item> RAW_REDSTONE_CAKE = ITEMS.register("raw_redstone_cake", RawRedstoneCake::new);
    public static final RegistryObject<Item> RAW_AMETHYST_CAKE = ITEMS.register("raw_amethyst_cake", RawAmethystCake::new);

    /**
     * These entries go through the same deferred queue as the cakes. Their handles follow the same
     * timing rule: they are empty until item registration has run.
     */
    public static final RegistryObject<Item> COAL_DUST = ITEMS.register("coal_dust", CoalDust::new);
    public static final RegistryObject<Item> FLOUR = ITEMS.register("flour", Flour::new);
    public static final RegistryObject<Item> MAGIC_CAKE_DUST = ITEMS.register("magic_cake_dust", MagicCakeDust::new);
    public static final RegistryObject<Item> SAND_DUST = ITEMS.register("sand_dust", SandDust::new);
    public static final RegistryObject<Item> SAND_AMETHYST = ITEMS.register("sand_amethyst", SandAmethyst::new);

    public static final RegistryObject<Item> PLATE = ITEMS.register("plate", Plate::new);

    /**
     * This entry is registered the same way as the rest. Data files must refer to it by the id
     * "tortmod:dekeale_outlast".
     */
    public static final RegistryObject<Item> DEKEALE_OUTLAST = ITEMS.register("dekeale_outlast", DekealeOutlast::new);

    /**
     * Hands the queued entries to the given bus so that Forge invokes the suppliers during item
     * registration. It needs the mod event bus, not the game event bus. It should be called once,
     * before the registry events fire.
     */
    public static void register(final IEventBus modEventBus) {
        // Calling this method has already forced ModItems to initialize, so by this point every
        // field above has queued its entry.
        ITEMS.register(modEventBus);
    }
}
