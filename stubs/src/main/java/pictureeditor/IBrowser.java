package pictureeditor;

/**
 * Stand-in for the picture browser of the host program, which this code is loaded into. Only what
 * this code uses: the type, passed by support.ReflectInvoke to the classes it creates, and the
 * screen scale that the GIS layer viewer reads.
 */
public interface IBrowser {

	ApplicationProperty getApplicationProperty();

	/** Stand-in for the browser's application properties. */
	interface ApplicationProperty {
		float getScreenScale();
	}
}
