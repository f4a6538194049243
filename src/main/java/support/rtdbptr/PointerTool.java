/*
 * Reads rows from a realtime database where some requested columns are RTDBPropertyPointer
 * objects, and replaces each such column with a property read from the table the pointer refers
 * to. Each RTDBRead overload first lets createReadOperatorList group pointers with equal
 * RTDBPointer into one RTDBReadOperator, putting that pointer's own column name into the request
 * instead. It then reads through DataClient and calls replacePointerValue. That method resolves
 * each row's reference per operator, removes the reference columns and inserts the resolved values
 * where the pointers stood in the original list. Operators are created per call, so a buffered
 * target table lasts for one read only.
 */
package support.rtdbptr;

import agency.MidLayerAccessException;

import context.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import support.DataClient;

/**
 * 主要功负责从远程的实时数据库中读取带指标的数据，将其解析成实际的数据.
 */
public class PointerTool
{
	public PointerTool ()
	{
	}

	public static boolean checkPropertyList (Vector propertyList)
	{
		// A null list has no pointers. The loop stops at the first RTDBPropertyPointer, so a bare
		// RTDBPointer is rejected only if it appears before one.
		if ( propertyList != null )
		{
			int i = 0;
			boolean hasPointer = false;

			// 遍历属性列表，查找有没有指标类型
			while ( ( i < propertyList.size () ) )
			{
				Object obj = propertyList.get ( i );

				// 如果有一个属性是指标，则判定为存在指标
				if ( obj instanceof RTDBPropertyPointer )
				{
					hasPointer = true;
					break;
				}

				// 如果有一个指标并不是代表属性指标，而是代表实时数据库指标
				if ( obj instanceof RTDBPointer )
				{
					throw new IllegalArgumentException ( "属性列表中不能包含RTDBPointer类型的对象" );
				}

				i++;
			}
			return hasPointer;
		}
		else
			return false;
	}

	/**
	 * 该函数是将RTDBReadOperator和正确的属性值设置入数据集中，同时产生一个能够保存结果集的数组。
	 *
	 * @param data
	 *                该参数是一个列表，在开始执行时其为包含RTDBPropertyPointer以及其它普通类型指标
	 *                的数据集，在转换后其属性列表中的RTDBPropertyPointer指标类型将被真正
	 *                的值所代替
	 */
	public static void replacePointerValue (
		DataClient dataClient,
		Vector data,
		ArrayList operationList
		) throws
			MidLayerAccessException
	{
		// res[i][j] holds the target row found for operator i and data row j, or null when none
		// was found.
		Object[][][] res = new Object[operationList.size ()] [] [];

		// 开始对所有的读出操作执行计算
		for ( int i = 0; i < operationList.size (); i++ )
		{
			RTDBReadOperator rdbo = ( RTDBReadOperator ) operationList.get ( i );

			// The operator's reference column supplies one key or record number per data row.
			res [i] =
				rdbo.execute (
					dataClient ,
					getColumn ( data, rdbo.resultPosition )
				);
		}

		// 将计算后的结果替换入指标属性中，先删除用来保存指标的属性列
		for ( int i = ( operationList.size () - 1 ); i >= 0; i-- )
		{
			// Columns are removed from the highest resultPosition down; resultPosition grows with
			// each new operator, so the earlier positions stay valid. With reference columns at 2
			// and 4, removing 4 and then 2 works, while removing 2 first would shift the other
			// column to 3.
			RTDBReadOperator rdbo = ( RTDBReadOperator ) operationList
			.get ( i );
			removeColumn ( data, rdbo.resultPosition );
		}

		// 重新插入数据集
		for ( int j = 0; j < data.size (); j++ )
		{
			Vector v = ( Vector ) data.get ( j );

			// Positions rise and the row grows with each insert, so every lower position is
			// already filled when a value goes in; the bound includes v.size() so that a value can
			// be appended at the end. Example: the list [id, typ, P1, loc, P2], with P1 and P2 on
			// one pointer, gives positions [2, 4]. After removal the row is [id, typ, loc]; pos 2
			// makes [id, typ, v1, loc], and pos 4 appends v2.
			for ( int pos = 0; pos <= v.size (); pos++ )
			{
				for ( int i = 0; i < res.length; i++ )
				{
					RTDBReadOperator rdbo = ( RTDBReadOperator ) operationList
					.get ( i );
					// k is the pointer's index within this operator's prop, propPtrList and result
					// row.
					int k = rdbo.propertyPosList.indexOf ( new Integer ( pos ) );

					if ( k >= 0 )
					{
						rdbo.insertValue ( res [i] [j], v, k );
					}
				}
			}
		}
	}

	public static Vector getColumn (
		Vector data,
		int position
		)
	{
		// Each row must have an element at position, otherwise Vector.elementAt throws
		// ArrayIndexOutOfBoundsException.
		if ( ( data == null ) || ( data.size () == 0 ) )
		{
			return new Vector ();
		}

		Vector ret = new Vector ();

		for ( int i = 0; i < data.size (); i++ )
		{
			ret.add ( ( ( Vector ) data.get ( i ) ).elementAt ( position ) );
		}

		return ret;
	}

	public static void removeColumn (
		Vector vv,
		int columnNumber
		)
	{
		for ( int i = 0; i < vv.size (); i++ )
		{
			Vector v = ( Vector ) vv.get ( i );
			// Vector.remove shifts the later elements of the row one place left.
			v.remove ( columnNumber );
		}
	}

	public static Vector RTDBRead (
		DataClient dataClient,
		String dbSourceID ,
		String tableName,
		Vector propertyList
		) throws
			MidLayerAccessException
	{
		// Each RTDBRead overload follows the same three steps and differs only in the arguments
		// passed through to DataClient.RTDBRead.
		ArrayList operations = new ArrayList ();
		Vector tempPropertyList = new Vector ();

		// 创建原子计算操作
		createReadOperatorList (
			propertyList,
			operations,
			tempPropertyList
		);

		// 调用基本功能函数来得到结果
		Vector ret = DataClient.RTDBRead (
			dbSourceID,
			tableName,
			tempPropertyList
		);

		// 执行数据替换
		replacePointerValue ( dataClient, ret, operations );

		return ret;
	}

	public static Vector RTDBRead (
		DataClient dataClient,
		String dbSourceID ,
		String tableName,
		Vector propertyList,
		int startPosition,
		int blockSize
		) throws
			MidLayerAccessException
	{
		ArrayList operations = new ArrayList ();
		Vector tempPropertyList = new Vector ();

		// 创建原子计算操作
		createReadOperatorList (
			propertyList,
			operations,
			tempPropertyList
		);

		// 调用基本功能函数来得到结果
		Vector ret = DataClient.RTDBRead (
			dbSourceID,
			tableName,
			tempPropertyList,
			startPosition,
			blockSize
		);

		// 执行数据替换
		replacePointerValue ( dataClient, ret, operations );

		return ret;
	}


	public static Vector RTDBRead (
		DataClient dataClient,
		String dbSourceID ,
		String tableName,
		Vector propertyList,
		String keyWordName,
		Object keyWordValue
		) throws
			MidLayerAccessException
	{
		ArrayList operations = new ArrayList ();
		Vector tempPropertyList = new Vector ();

		// 创建原子计算操作
		createReadOperatorList (
			propertyList,
			operations,
			tempPropertyList
		);

		// 调用基本功能函数来得到结果
		Vector ret = DataClient.RTDBRead (
			dbSourceID ,
			tableName,
			tempPropertyList,
			keyWordName,
			keyWordValue
		);

		// 执行数据替换
		replacePointerValue ( dataClient, ret, operations );

		return ret;
	}
	public static Vector RTDBRead (
		DataClient dataClient,
		String dbSourceID ,
		String tableName,
		String keyWordName,
		Vector keyWordValues
		) throws
			MidLayerAccessException
	{
		ArrayList operations = new ArrayList ();
		Vector tempPropertyList = new Vector ();

		// 创建原子计算操作
		createReadOperatorList (
			keyWordValues,
			operations,
			tempPropertyList
		);

		// 调用基本功能函数来得到结果
		Vector ret = DataClient.RTDBRead (
			dbSourceID ,
			tableName,
			tempPropertyList,
			keyWordName,
			keyWordValues
		);

		// 执行数据替换
		replacePointerValue ( dataClient, ret, operations );

		return ret;
	}

	public static Vector RTDBRead (
		DataClient dataClient,
		String dbSourceID ,
		String tableName,
		int start,
		int blockSize,
		Vector propertyList,
		String keyWordName,
		String keyWordValue
		) throws
			MidLayerAccessException
	{
		ArrayList operations = new ArrayList ();
		Vector tempPropertyList = new Vector ();

		// 创建原子计算操作
		createReadOperatorList (
			propertyList,
			operations,
			tempPropertyList
		);

		// 调用基本功能函数来得到结果
		Vector ret = DataClient.RTDBRead (
			dbSourceID ,
			tableName,
			start,
			blockSize,
			tempPropertyList,
			keyWordName,
			keyWordValue
		);

		// 执行数据替换
		replacePointerValue ( dataClient, ret, operations );

		return ret;
	}

	private static void createReadOperatorList (
		Vector propertyList,
		ArrayList operations,
		Vector tempPropertyList
		) throws
			MidLayerAccessException
	{
		// A new operator takes a resultPosition equal to the current request size, because its
		// reference column name is added right after. A later pointer equal to an existing one
		// only adds its target property, so the reference column is requested once. Each pointer
		// records its index in the original list for reinsertion, and plain entries are copied
		// unchanged.
		for ( int i = 0; i < propertyList.size (); i++ )
		{
			Object obj = propertyList.get ( i );

			if ( obj instanceof RTDBPropertyPointer )
			{
				RTDBPropertyPointer p = ( RTDBPropertyPointer ) obj;
				RTDBPointer prtdb = p.getRTDBPointer ();
				RTDBReadOperator reader = RTDBReadOperator.findOperator (
					operations,
					prtdb
				);

				// 如果已经存在一个不同属性的对相同远方实时数据库的读出指令
				if ( reader != null )
				{
					reader.prop.add ( p.getTargetProperty () );
					reader.propPtrList.add ( p );
				}
				else
				{
					reader = new RTDBReadOperator ();
					reader.resultPosition = tempPropertyList.size ();
					reader.ptr = prtdb;
					reader.prop.add ( p.getTargetProperty () );
					reader.propPtrList.add ( p );

					operations.add ( reader );
					tempPropertyList.add ( prtdb.getPTRPropertyName () );
				}

				reader.propertyPosList.add ( new Integer ( i ) );
			}
			else
			{
				tempPropertyList.add ( obj );
			}
		}
	}


	public static void main (String[] args)
	{
		try
		{
			DataClient dc = new DataClient (  );
			String dbid = dc.SSIRTDBOpen ( "scada" );

			RTDBPointer ptr = new RTDBPointer (
				"ianalog",
				dbid,
				"analog"
			);

			RTDBPropertyPointer ptrProperty = new RTDBPropertyPointer (
				ptr,
				"value"
			);

			// Sample property list with a pointer at index 2 between plain column names.
			Vector v = new Vector ();
			v.add ( "id" );
			v.add ( "typ" );
			v.add ( ptrProperty );
			v.add ( "loc" );
			v.add ( "name" );

			String id = DataClient.RTDBOpen (
				"lm",
				"scd2",
				Context.REALTIME,
				"rtnet",
				"sedb"
			);

			Vector result = DataClient.RTDBRead ( id, "mdt", v,11,1 );
			System.out.println ( result );
		}
		catch ( MidLayerAccessException ex )
		{
			ex.printStackTrace ();
		}
	}

	private static class RTDBReadOperator
	{
		/**
		 * propPtrList, prop and propertyPosList are parallel lists: entry k of each describes the
		 * same property pointer. buffer caches the target table for buffered reads, and
		 * bufferIDIndex is the column of a buffered row that is compared with the key.
		 */
		public ArrayList propPtrList = new ArrayList ();
		public RTDBPointer ptr = null;
		public Vector prop = new Vector ( 1 );
		public ArrayList propertyPosList = new ArrayList ();
		public int resultPosition = 0;
		private Vector buffer = null;
		private int bufferIDIndex = 0;

		public RTDBReadOperator ()
		{
		}

		public static RTDBReadOperator findOperator (List container, RTDBPointer ptr) throws
			MidLayerAccessException
		{
			// Linear search using RTDBPointer.equals; returns null when no operator matches.
			for ( int i = 0; i < container.size (); i++ )
			{
				RTDBReadOperator rdbo = ( RTDBReadOperator ) container.get ( i );

				if ( ptr.equals ( ( rdbo.ptr ) ) )
				{
					return rdbo;
				}
			}
			return null;
		}

		public Object[][] execute (DataClient dataClient, Vector ids)
		{
			Object[][] ret = new Object[ids.size ()] [];

			for ( int i = 0; i < ret.length; i++ )
			{
				Object keyValue = ids.get ( i );
				// READ_PER_RECORD reads the target for each key; any other policy looks the key up
				// in the buffer.
				if ( ptr.getReadPolicy () == ptr.READ_PER_RECORD )
					ret [i] = execute0 ( dataClient, keyValue );
				else
					ret [i] = execute1 ( dataClient, keyValue );
			}

			return ret;
		}

		private Object[] execute1 (DataClient dataClient, Object keyValue)
		{
			// 首次调用时读入整张目标表作为缓冲，之后在缓冲中按关键字查找
			if ( buffer == null )
			{
				// The request list is cloned so that appending the key column does not change
				// prop, which insertValue measures result rows against.
				Vector myprop = ( Vector ) prop.clone ();
				if ( ptr.getPointerType () == RTDBPointer.KEYVALUE_POINTER )
				{
					String keyWordName = ptr.getTargetTableKeyWordName ();
					// The key column is appended only if it is not already requested. The returned
					// row may then be longer than prop; insertValue uses only the first
					// prop.size() values.
					bufferIDIndex = myprop.indexOf ( keyWordName );
					if ( bufferIDIndex == -1 )
					{
						myprop.add ( keyWordName );
						bufferIDIndex = myprop.size () - 1;
					}
				}
				else
				{
					bufferIDIndex = myprop.size ();
				}
				try
				{
					buffer = DataClient.RTDBRead (
										ptr.getTargetDBID (),
										ptr.getTargetTableName (),
										myprop
									);
				}
				catch ( MidLayerAccessException ex )
				{
					// A failed load leaves an empty buffer, so this lookup and every later lookup
					// of the operator return null, without a retry.
					buffer = new Vector ( 0 );
					ex.printStackTrace ();
				}
			}
			// Returns the first buffered row whose key column equals keyValue, or null when none
			// matches.
			for ( int i = 0; i < buffer.size (); i++ )
			{
				Vector vv = ( Vector ) buffer.get ( i );
				if ( keyValue.equals ( vv.get ( bufferIDIndex ) ) )
				{
					return vv.toArray ();
				}
			}
			return null;
		}

		private Object[] execute0 (DataClient dataClient, Object keyValue)
		{
			Vector rec1 = null;
			Object[] ret = null;

			// For a logical-number pointer, the key is parsed as a record number and exactly one
			// record is read at that position. A negative or unparsable number, or a reply without
			// exactly one row, gives null.
			if ( ptr.getPointerType () == RTDBPointer.LOGICNUM_POINTER )
			{
				int recordNumber = -1;

				try
				{
					recordNumber = Integer.parseInt ( ( String ) keyValue );

					if ( recordNumber < 0 )
					{
						return null;
					}
					else
					{
						try
						{
							rec1 = DataClient.RTDBRead (
								ptr.getTargetDBID (),
								ptr.getTargetTableName (),
								prop,
								recordNumber,
								1
							);

							if ( ( rec1 == null ) || ( rec1.size () != 1 ) )
							{
								return null;
							}

							Vector v = ( Vector ) rec1.get ( 0 );

							ret = v.toArray ();
						}
						catch ( MidLayerAccessException e )
						{
							e.printStackTrace ();
							return null;
						}
					}
				}

				// 如果参数根本不是一个数字
				catch ( NumberFormatException nfe )
				{
					return null;
				}
			}
			else
			{
				// A null key or the string "null" means there is no reference, so nothing is read.
				if ( ( keyValue == null ) || ( keyValue.equals ( "null" ) ) )
				{
					return null;
				}
				else
				{
					// 根据关键字来读出相关的数据
					try
					{
						rec1 = DataClient.RTDBRead (
							ptr.getTargetDBID (),
							ptr.getTargetTableName (),
							( String ) keyValue,
							prop
						);

						if ( ( rec1 == null ) || ( rec1.isEmpty () ) )
						{
							return null;
						}

						Vector v = ( Vector ) rec1.get ( 0 );

						// The array is sized to prop. A shorter row leaves trailing nulls, which
						// insertValue then inserts as values; a longer row gets a new array of its
						// full length.
						ret = v.toArray ( new Object[prop.size ()] );
					}
					catch ( MidLayerAccessException e )
					{
						// Read errors are printed and treated as a missing target.
						e.printStackTrace ();
						return null;
					}
				}
			}
			return ret;
		}

		private void insertValue (
			Object[] data,
			Vector row,
			int k
			)
		{
			// A missing or short result row falls back to the pointer's invalid value. For
			// example, with two properties a null row inserts each pointer's getInvalidValue at
			// its original position.
			Object value = ( ( data != null ) && ( data.length >= prop.size () ) )
				? data [k]
				: ( ( RTDBPropertyPointer ) propPtrList.get ( k ) ).getInvalidValue ();
			row.insertElementAt ( value, ( ( Integer ) propertyPosList.get ( k ) ).intValue () );
		}
	}
}
