/*
 * Data record with an id, an operation type, a tag number and three spare longs and three spare
 * ints. The full constructor sets every field. The empty constructor leaves all of them zero for a
 * reader to fill in one by one.
 */
package mdl.warn_message_new;

public class Manual_Adj
{
	public long modify_id;

	public int op_type;//操作类型

	public int tag_name;

	public long resverd_long1;//预留

	public long resverd_long2;//预留

	public long resverd_long3;//预留

	public int resverd_int1;//预留

	public int resverd_int2;//预留

	public int resverd_int3;//预留

	public Manual_Adj(long modify_id,
			int op_type,//操作类型
			int tag_name,
			long resverd_long1,//预留
			long resverd_long2,//预留
			long resverd_long3,//预留
			int resverd_int1,//预留
			int resverd_int2,//预留
			int resverd_int3//预留
	)
	{
		this.modify_id = modify_id;
		this.op_type = op_type;
		this.tag_name = tag_name;
		this.resverd_long1 = resverd_long1;
		this.resverd_long2 = resverd_long2;
		this.resverd_long3 = resverd_long3;
		this.resverd_int1 = resverd_int1;
		this.resverd_int2 = resverd_int2;
		this.resverd_int3 = resverd_int3;
	}

	/**
	 * Manual_AdjHelper.read starts from this all-zero instance and assigns each field in stream
	 * order.
	 */
	public Manual_Adj()
	{
	}

	public String toString()
	{
		return null;
	}
}
