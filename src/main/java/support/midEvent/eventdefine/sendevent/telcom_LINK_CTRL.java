/*
 * Holds a link number and two status values as an outgoing event; toSendContent boxes them as
 * three Integers in the order link number, sta1, sta2, and any value never set is sent as -1.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class telcom_LINK_CTRL extends DefaultMidEvent {

	private int linkNumber = -1;
	private int sta1 = -1;
	private int sta2 = -1;

	public telcom_LINK_CTRL()
	{

	}

	public Vector toSendContent()
	{
		Vector vector = new Vector();
		vector.add(new Integer(getLinkNumber()));
		vector.add(new Integer(getSta1()));
		vector.add(new Integer(getSta2()));
		return vector;
	}

	public int getLinkNumber()
	{
		return linkNumber;
	}

	public void setLinkNumber(int linkNumber)
	{
		this.linkNumber = linkNumber;
	}

	public int getSta1()
	{
		return sta1;
	}

	public void setSta1(int sta1)
	{
		this.sta1 = sta1;
	}

	public int getSta2()
	{
		return sta2;
	}

	public void setSta2(int sta2)
	{
		this.sta2 = sta2;
	}

}
