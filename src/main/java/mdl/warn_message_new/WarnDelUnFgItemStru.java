/*
 * Data record with a record id, a column id and a warning string, set by the full constructor or
 * field by field by its helper.
 */
package mdl.warn_message_new;

public class WarnDelUnFgItemStru
{
	public int record_id;

	public int column_id;

	public String warn_str;

	public WarnDelUnFgItemStru(int record_id, int column_id, String warn_str)
	{
		this.record_id = record_id;
		this.column_id = column_id;
		this.warn_str = warn_str;
	}

	public WarnDelUnFgItemStru()
	{
	}

	public String toString()
	{
		return null;
	}
}
