package ti.modules.titanium.ui;

public final class Manifest {
	
	public static final class permission {
		/**
		 * This holds the same app-package permission name as com.renletix.gattispizza.Manifest,
		 * so the two must stay identical.
		 */
		public static final java.lang.String C2D_MESSAGE="com.renletix.gattispizza.permission.C2D_MESSAGE";
	}
}
