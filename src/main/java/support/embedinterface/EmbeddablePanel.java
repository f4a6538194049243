/*
 * Base class for panels that also receive BrowserEvents. Subclasses supply refresh control,
 * property handling, scaling and a configuration panel. This class adds empty paint and event
 * hooks and an ordered reload. The two-argument setProperties merges skin properties from a
 * resource set and then hands off to the one-argument form.
 */
package support.embedinterface;

import chart.embeddablepanel.SkinProperties;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import pictureeditor.browser.event.BrowserEvent;
import pictureeditor.browser.event.BrowserEventListener;

import support.ObjectProperties;

public abstract class EmbeddablePanel extends JPanel implements BrowserEventListener {
	/**
	 * Static, so one rectangle is shared by every instance of every subclass.
	 */
	static protected Rectangle2D rectangle2d = new Rectangle2D.Float();
	public abstract void stopRefresher();
	public	abstract void startRefresher();
	public abstract void setProperty(String name, Object value);
	public	abstract void setProperties(ObjectProperties properties);
	public	abstract void initPanelEveryTime();
	public	abstract void setImageSize(float WScale,float HScale);
	public	abstract void restoreScreenScale();	
	public	abstract void setAffineTransform(AffineTransform af);
	public	abstract void setScale(float WScale,float HScale);
	public	abstract void setScaleX(float WScale);
	public	abstract void setScaleY(float HScale);
	public	abstract float getScaleX();
	public	abstract float getScaleY();
	public void paintSampleChart()
	{
		
	}
	public	void paint(Graphics g,float alpha)
	{
		
	}
	
	public	void paint(Graphics g,float alpha,Color color)
	{
		
	}
	
	public void browserEventPerformed(BrowserEvent event)
	{
		
	}
	
	public abstract JPanel getEmbeddablePanelConfigPanel();
	
	public void reloadPanel()
	{
		// The refresher is stopped first so it is not running while the children are removed and
		// rebuilt. It is restarted only after initPanelEveryTime has finished.
		stopRefresher();
		removeAll();
		initPanelEveryTime();
		startRefresher();
	}

	public void setProperties(ObjectProperties properties, ObjectProperties resourceProperties)
	{
		// A merge needs both a resource set and this panel's skin flag on. getSkinProperties
		// returns null here, so subclasses that use skins must override it before a merge can run.
		if((resourceProperties!=null) && (properties.isUseSkin()))
		{
			getSkinProperties(properties).mergeProperties(getSkinProperties(resourceProperties));
		}
		setProperties(properties);
	}
	protected SkinProperties getSkinProperties(ObjectProperties properties)
	{
		return null;
	}
}
