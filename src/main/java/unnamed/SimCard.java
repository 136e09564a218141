/*
 * Immutable value for one SIM card: an id, a subscription id and a label. equals and hashCode
 * compare and combine all three fields, and toString renders them in a "SIMCard(...)" form.
 */
package unnamed;

public final class SimCard {

	public final int id;

	public final int subscriptionId;

	public final String label;

	public SimCard(int id, int subscriptionId, String label) {
		this.id = id;
		this.subscriptionId = subscriptionId;
		this.label = label;
	}

	@Override
	public final boolean equals(java.lang.Object obj) {
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof SimCard)) {
			return false;
		}

		SimCard simCardFromObject = ((SimCard) obj);
		if(id != simCardFromObject.id) {
			return false;
		}
		if(subscriptionId != simCardFromObject.subscriptionId) {
			return false;
		}
		// label must not be null, because equals and hashCode both call methods on it.
		return label.equals(simCardFromObject.label);
	}

	@Override
	public final int hashCode() {
		// The id's hash times 31 is combined with subscriptionId, and then the label's hash is
		// added.
		int result = Integer.hashCode(id) * 31;
		int hashCode = DataClassHelpers.mixHash(subscriptionId, result, 31);
		return label.hashCode() + hashCode;
	}

	@Override
	public final java.lang.String toString() {
		StringBuilder builder = DataClassHelpers.newToStringBuilder("SIMCard(id=", id, ", subscriptionId=", subscriptionId, ", label=");
		return StringUtils.appendAndBuild(label, ")", builder);
	}
}
