// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private final Advancement advancement;
	private final Set<String> obtained = new HashSet<>();

	AdvancementProgress(Advancement advancement) {
		this.advancement = advancement;
	}

	/** Done once every criterion is obtained. */
	public boolean func_192105_a() {
		// Needs every criterion; Minecraft needs one from each requirement group.
		return advancement != null && !advancement.getCriteria().isEmpty() && obtained.containsAll(advancement.getCriteria());
	}

	public Iterable<String> func_192107_d() {
		List<String> remaining = new ArrayList<>();
		if (advancement != null)
			for (String criterion : advancement.getCriteria())
				if (!obtained.contains(criterion))
					remaining.add(criterion);
		return remaining;
	}

	boolean grant(String criterion) {
		return advancement != null && advancement.getCriteria().contains(criterion) && obtained.add(criterion);
	}
}
