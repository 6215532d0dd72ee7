/*
 * Holds a group's ID, name, two timestamps, type and owner list. Unlike the share models, it
 * carries no @Serializable annotation. Equality, hashing and toString each cover all six fields.
 */
package com.samsung.android.app.find.core.network.model

data class NetworkFamilyGroup(
    val groupId: String,
    val groupName: String,
    val createdTime: Long,
    val lastModifiedTime: Long,
    val groupType: String,
    val groupOwners: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkFamilyGroup) return false

        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false
        if (createdTime != other.createdTime) return false
        if (lastModifiedTime != other.lastModifiedTime) return false
        if (groupType != other.groupType) return false
        // List equality is ordered, so the same owners in a different order make two groups
        // unequal.
        if (groupOwners != other.groupOwners) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + lastModifiedTime.hashCode()
        result = 31 * result + groupType.hashCode()
        result = 31 * result + groupOwners.hashCode()
        return result
    }

    /**
     * Prints every field as it stands, with no masking, and shows the owner list in the list's own
     * bracketed form.
     */
    override fun toString() =
        "NetworkFamilyGroup(" +
                "groupId=$groupId, " +
                "groupName=$groupName, " +
                "createdTime=$createdTime, " +
                "lastModifiedTime=$lastModifiedTime, " +
                "groupType=$groupType, " +
                "groupOwners=$groupOwners" +
                ")"

}
