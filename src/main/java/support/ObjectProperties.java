/*
 * Holds an object's display properties in a name-keyed Hashtable, with a useSkin flag that
 * defaults to true when unset. removePropertiesForSkin deletes the fields named in the
 * not-for-skin list. mergeProperties takes values from another instance for keys this one already
 * has, merging nested SkinProperties in place.
 */
package support;

import chart.embeddablepanel.SkinProperties;

import java.io.Serializable;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class ObjectProperties extends SkinProperties implements Cloneable, Serializable {
    private static final long serialVersionUID = -8704022207622737964L;

    /**
     * Hashtable rejects null keys and values, so setProperty with either one null throws
     * NullPointerException.
     */
    protected Hashtable allProperties = new Hashtable();

    private static final String USE_SKIN_KEY = "useSkin";

    public static final boolean DEFAULT_USE_SKIN = true;
    
    private List<String> notForSkin;//不使用公共样式的字段

    public ObjectProperties() {
    }

    public void setProperty(String attName, Object attValue) {
        this.allProperties.put(attName, attValue);
    }

    public Object getProperty(String attName) {
        return this.allProperties.get(attName);
    }

    public Object clone() {
        ObjectProperties op = new ObjectProperties();

        // Hashtable.clone copies the table but not its values, so mutable values such as nested
        // SkinProperties are shared with the original.
        op.allProperties = (Hashtable) this.allProperties.clone();
        return op;
    }

    public Hashtable getAllProperties() {
        return allProperties;
    }

    public void setUseSkin(boolean useSkin) {

        this.setProperty(USE_SKIN_KEY, useSkin);
    }

    public boolean isUseSkin() {
    	// An unset key means the default, true.
    	if(getProperty(USE_SKIN_KEY)==null){
    		return DEFAULT_USE_SKIN;
    	}
        return ((Boolean) this.getProperty(USE_SKIN_KEY)).booleanValue();
    }

    public void removePropertiesForSkin(){
    	
    	for(String fieldName : getNotForSkinFieldNameList()){
    		allProperties.remove(fieldName);
    	}
    }

    /**
     * The argument must be an ObjectProperties, and only keys already present here are visited.
     * With this {a=1, b=skinX} and argument {a=2, b=skinY, c=3}, a becomes 2, skinX merges skinY
     * into itself, and c is not added.
     */
    public void mergeProperties(Object properties){
    	
        ObjectProperties tempProperties = (ObjectProperties)properties;
        	
        Iterator keyIter = allProperties.keySet().iterator();
        while(keyIter.hasNext()){
        	Object key = keyIter.next();
        	Object tempProperty = tempProperties.getProperty(key.toString());

            if(tempProperty == null){
            	continue;
            }
        	if(tempProperty instanceof SkinProperties){//继承了SkinProperties
                SkinProperties myProperty = (SkinProperties)getProperty(key.toString());
        		SkinProperties pageSkinProperties = (SkinProperties)tempProperty;
        		if(myProperty != null){
                    myProperty.mergeProperties(pageSkinProperties);
        		}else{
        			setProperty(key.toString(), pageSkinProperties);
        		}
        	}else{
                // Replacing the value of an existing key is not a structural change, so the keySet
                // iterator stays valid.
                setProperty(key.toString(), tempProperty);
        	}
        }
    }
    

	public List<String> getNotForSkinFieldNameList() {
		// An unset list reads as empty, so removePropertiesForSkin then removes nothing.
		if(notForSkin == null){
			return Collections.emptyList();
		}
		return notForSkin;
	}
	public void setNotForSkinFieldNameList(List<String> notForSkin) {
		this.notForSkin = notForSkin;
	}
}
