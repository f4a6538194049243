package chart.embeddablepanel;

import java.io.Serializable;

/**
 * Base of property sets that can take their values from a shared skin. mergeProperties copies the
 * skin's values from another set of the same kind into this one.
 */
public abstract class SkinProperties implements Serializable {

	public abstract void mergeProperties(Object properties);
}
