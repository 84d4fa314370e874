/*
 * Value object describing one permission: its name, a description, an SDK range and whether it is
 * optional. equals compares all five fields and returns false at the first mismatch. hashCode
 * folds the same five fields, so equal items hash alike. Both methods dereference permission and
 * description, so a null in either throws NullPointerException.
 */
package unnamed;

public final class PermissionItem2 {
    public final int maxSdk;
    public final int minSdk;
    public final String description;
    public final boolean optional;
    public final String permission;

    public PermissionItem2(String permission, int minSdk, int maxSdk, String description, boolean optional) {
        super();
        this.permission = permission;
        this.description = description;
        this.minSdk = minSdk;
        this.maxSdk = maxSdk;
        this.optional = optional;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof PermissionItem2) {
                if(this.permission.equals(((PermissionItem2)other).permission)) {
                }
                else {
                    return false;
                }

                if(this.description.equals(((PermissionItem2)other).description)) {
                }
                else {
                    return false;
                }

                if(this.minSdk == ((PermissionItem2)other).minSdk) {
                }
                else {
                    return false;
                }

                if(this.maxSdk == ((PermissionItem2)other).maxSdk) {
                }
                else {
                    return false;
                }

                if(this.optional == ((PermissionItem2)other).optional) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from (permission hash × 31 + description hash) × 31. HashCombiner then mixes in
        // minSdk and then maxSdk with multiplier 31, and finally the optional flag's hash is
        // added.
        return Boolean.hashCode(this.optional) + HashCombiner.combine(this.maxSdk, HashCombiner.combine(this.minSdk, (this.description.hashCode() + this.permission.hashCode() * 0x1F) * 0x1F, 0x1F), 0x1F);
    }

    @Override
    public final String toString() {
        // Produces, for example, PermissionItem(Permission=p, Description=d, MinSdk=23, MaxSdk=33,
        // IsOptional=false).
        StringBuilder tmp = new StringBuilder("PermissionItem(Permission=");
        tmp.append(this.permission);
        tmp.append(", Description=");
        tmp.append(this.description);
        tmp.append(", MinSdk=");
        tmp.append(this.minSdk).append(", MaxSdk=").append(this.maxSdk).append(", IsOptional=");
        return tmp.append(this.optional).append(")").toString();
    }
}
