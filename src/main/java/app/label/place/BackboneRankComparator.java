/*
 * Orders nodes by the size of the set stored for them in backboneBestNode, then by their
 * backboneRank integer, both ascending.
 */
package app.label.place;

import app.graph.NodeMapping;
import app.util.NumberComparator;

import java.util.Comparator;
import java.util.Set;

class BackboneRankComparator implements Comparator {
	private final PartitionHolder holder;
	private final NodeMapping backboneBestNode;
	private final NodeMapping backboneRank;

	BackboneRankComparator(PartitionHolder holder, NodeMapping backboneBestNode, NodeMapping backboneRank) {
		this.holder = holder;
		this.backboneBestNode = backboneBestNode;
		this.backboneRank = backboneRank;
	}

	public int compare(Object o0, Object o1) {
		Set set0 = (Set)this.backboneBestNode.get(o0);
		Set set1 = (Set)this.backboneBestNode.get(o1);
		int compare = 0;
		if (set0 != null || set1 != null || ControlFlags.flag != 0) {
			// A node with no set sorts before one that has a set.
			if (set0 == null || set1 == null) {
				return set0 == null?-1:1;
			}

			compare = NumberComparator.compare(set0.size(), set1.size());
			if (ControlFlags.flag != 0) {
				return set0 == null?-1:1;
			}
		}

		// Equal set sizes, or no sets on either side, fall through to the rank: sizes 2 and 2 with
		// ranks 5 and 3 give a positive result, so the rank-3 node comes first.
		return compare != 0?compare:NumberComparator.compare(this.backboneRank.getInt(o0), this.backboneRank.getInt(o1));
	}
}
