/*
 * Abstract editor panel for an embedded panel's properties. Subclasses provide get and set, input
 * checking and re-initialisation. The skin flag is read and written through whatever getProperties
 * returns.
 */
package support.embedinterface;

import javax.swing.JPanel;

import support.ObjectProperties;

public abstract class EmbeddablePanelPropertyContainer extends JPanel {

	private static final long serialVersionUID = 2214556790284548385L;

	
	public EmbeddablePanelPropertyContainer()
	{
		
	}
	
	public abstract ObjectProperties getProperties();
	
	public abstract void  setProperties(ObjectProperties properties);
	
	public abstract boolean checkInput();
	
	public abstract void setProperty(String name, Object value);
	
	public abstract Object getProperty(String name);
	public	abstract void initPanelEveryTime();
	
	public JPanel getSkinUIPanel()
	{
		return null;
	}
	
	public ObjectProperties getSkinUIProperties()
	{
		return null;
	}
	
	/**
	 * Writes to the object getProperties returns, so the flag sticks only if subclasses hand back
	 * the set they keep.
	 */
	public void setUseSkin(boolean sign)
	{
		getProperties().setUseSkin(sign);
	}
	
	public boolean isUseSkin()
	{
		return getProperties().isUseSkin();
	}
	}
