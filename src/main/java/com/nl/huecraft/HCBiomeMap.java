package com.nl.huecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * The colours of Minecraft's biomes by biome id: ambiance 1, ambiance 2 and effect 1, each as hue
 * and saturation. A biome without colours gives null.
 */
public class HCBiomeMap {

	private static final Map<Integer, HCBiome> biomes = new HashMap<Integer, HCBiome>();

	public HCBiomeMap() {
		biomes.put(0, new HCBiome(46920, 254, 43690, 220, 40000, 200)); // ocean: water blue
		biomes.put(1, new HCBiome(25500, 254, 21000, 200, 12750, 180)); // plains: grass green, sunny yellow
		biomes.put(2, new HCBiome(10000, 200, 8000, 220, 12750, 150)); // desert: sand yellow
		biomes.put(3, new HCBiome(25500, 100, 46920, 60, 21845, 150)); // extreme hills: grey green, sky
		biomes.put(4, new HCBiome(25500, 254, 22000, 220, 18000, 200)); // forest: leaves green
		biomes.put(5, new HCBiome(30000, 200, 25500, 200, 33000, 150)); // taiga: spruce green
		biomes.put(6, new HCBiome(18000, 200, 25500, 150, 40000, 100)); // swampland: olive green
		biomes.put(7, new HCBiome(43690, 200, 40000, 254, 25500, 150)); // river: water blue
		biomes.put(8, new HCBiome(0, 254, 3000, 254, 6000, 254)); // hell: lava red
		biomes.put(9, new HCBiome(50000, 180, 52000, 200, 12750, 80)); // sky (the end): end purple
		biomes.put(10, new HCBiome(43690, 100, 46920, 150, 40000, 80)); // frozen ocean: ice blue
		biomes.put(11, new HCBiome(43690, 80, 40000, 120, 46920, 60)); // frozen river: ice blue
		biomes.put(12, new HCBiome(43690, 40, 40000, 80, 46920, 60)); // ice plains: snow pale blue
		biomes.put(13, new HCBiome(43690, 50, 46920, 80, 40000, 40)); // ice mountains: snow pale blue
		biomes.put(14, new HCBiome(54613, 254, 56000, 200, 50000, 180)); // mushroom island: mycelium magenta
		biomes.put(15, new HCBiome(54613, 200, 43690, 150, 56000, 150)); // mushroom island shore: magenta, water
		biomes.put(16, new HCBiome(10000, 180, 43690, 200, 12750, 120)); // beach: sand, water
		biomes.put(17, new HCBiome(10000, 220, 8000, 200, 12750, 180)); // desert hills: sand yellow
		biomes.put(18, new HCBiome(25500, 230, 22000, 200, 18000, 180)); // forest hills: leaves green
		biomes.put(19, new HCBiome(30000, 180, 25500, 180, 33000, 130)); // taiga hills: spruce green
		biomes.put(20, new HCBiome(25500, 120, 46920, 80, 21845, 130)); // extreme hills edge: grey green, sky
		biomes.put(21, new HCBiome(23000, 254, 25500, 254, 18000, 230)); // jungle: deep green
		biomes.put(22, new HCBiome(23000, 230, 25500, 230, 18000, 210)); // jungle hills: deep green
		biomes.put(23, new HCBiome(22000, 220, 25500, 200, 14000, 180)); // jungle edge: green
		biomes.put(24, new HCBiome(46920, 254, 47500, 254, 43690, 230)); // deep ocean: deep blue
		biomes.put(25, new HCBiome(43690, 60, 10000, 80, 46920, 100)); // stone beach: stone grey, water
		biomes.put(26, new HCBiome(10000, 80, 43690, 80, 46920, 60)); // cold beach: pale sand, snow
		biomes.put(27, new HCBiome(21845, 200, 14000, 150, 25500, 180)); // birch forest: light green
		biomes.put(28, new HCBiome(21845, 180, 14000, 130, 25500, 160)); // birch forest hills: light green
		biomes.put(29, new HCBiome(25500, 254, 28000, 254, 20000, 220)); // roofed forest: dark green
		biomes.put(30, new HCBiome(43690, 60, 30000, 150, 46920, 80)); // cold taiga: snow, spruce
		biomes.put(31, new HCBiome(43690, 70, 30000, 140, 46920, 90)); // cold taiga hills: snow, spruce
		biomes.put(32, new HCBiome(28000, 220, 6000, 180, 25500, 200)); // mega taiga: spruce green, podzol brown
		biomes.put(33, new HCBiome(28000, 200, 6000, 160, 25500, 180)); // mega taiga hills: spruce green, podzol brown
		biomes.put(34, new HCBiome(25500, 100, 46920, 80, 30000, 120)); // extreme hills+: grey green, sky
		biomes.put(35, new HCBiome(12750, 220, 18000, 200, 8000, 200)); // savanna: dry grass yellow
		biomes.put(36, new HCBiome(12750, 200, 18000, 180, 8000, 180)); // savanna plateau: dry grass yellow
		biomes.put(37, new HCBiome(5000, 254, 3000, 230, 8000, 200)); // mesa: clay orange
		biomes.put(38, new HCBiome(5000, 230, 3000, 200, 21845, 150)); // mesa plateau F: clay orange, trees
		biomes.put(39, new HCBiome(5000, 240, 3000, 220, 8000, 180)); // mesa plateau: clay orange
	}

	public static HCBiome getBiomeByID(int id) {
		return biomes.get(id);
	}
}
