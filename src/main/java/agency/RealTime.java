/*
 * Builds request descriptions as nested Vectors. Each static method returns an outer Vector whose
 * elements are two-element Vectors: a type tag ("byte", "short", "int", "string", "String" or
 * "string2") followed by the value as a String. Every method starts with the same seven entries:
 * two byte codes, the caller's DBName, DBPW, Name and Type strings, and a short figure. It then
 * appends fields specific to the operation, and composite fields are packed into one "string2"
 * value joined by the ￥ character. No state is kept, so the methods are independent and may be
 * called in any order.
 */
package agency;

import java.util.Vector;

/**
 * Has no fields; every call allocates new outer and inner Vectors, so two results never share
 * containers, only the caller's argument objects.
 */
public class RealTime {
	/**
	 * 获取模式信息
	 * @return Vector
	 * "byte","5",
     * "byte","0",
     * "string","database_Name",
     * "string","password",
     * "string","name",
	 * "string","type",
	 * "short","Reserve",
	 */
	public static Vector oodbGetSchema(String DBName,String DBPW,String Name,String Type){
		// The first byte groups the builders: 1 for the read methods, 2 for the updates, 3 for the
		// removes, 4 for the inserts, and 5 here and in oodbGetrecnum and oodbGetph. The second
		// byte tells methods within a group apart; this one uses the pair 5/0.
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("5");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("0");
		vec.add(v);
		
		// Entries three to six copy the caller strings as given, with no trimming. A null argument
		// is stored as a null element, because Vector accepts nulls.
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		// Nothing follows this short entry, so the result always has exactly seven entries.
		v = new Vector();
		v.addElement("short");
		v.addElement("0");
		vec.add(v);
		return vec;
	}
	
	/**
	 * 读取表操作
	 * @return Vector
	 * "byte","1",
     * "byte","1",
     * "string","database_Name",
     * "string","password",
     * "string","name",
	 * "string","type",
	 * "short","0",
	 */
	public static Vector oodbReadtb(String DBName,String DBPW,String Name,String Type){
		// Same seven-entry layout as oodbGetSchema; only the byte pair differs (1/1 instead of
		// 5/0).
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("1");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("1");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		v.addElement("0");
		vec.add(v);
		return vec;
	}
	
	/**
	 * 读取关系属性，详细信息
	 * @return Vector
	 * "byte","1",
     * "byte","10",
     * "string","bs",
     * "string","pw",
     * "string","tbName",
	 * "string","type",
	 * "short","80+atlength",
	 * "string","attrname",
	 * "string","atttypename",
	 * "string2","atlength￥atttypformat￥atlengths"
	 */
	public static Vector oodbReadRelattr(String DBName,String DBPW,String Name,String Type,
			String attrname,String atttypename,String atlengths,String atlength,String atttypformat){
		// Produces ten entries: the common seven, then attrname, atttypename, and one packed
		// "string2" value.
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("1");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("10");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		// The short value depends on atlength, which must be integer text or Integer.parseInt
		// throws NumberFormatException.
		v = new Vector();
		v.addElement("short");
		// The addition happens before the string conversion because + evaluates left to right:
		// atlength "20" gives the int 100 and then the text "100", not "8020".
		v.addElement(80+Integer.parseInt(atlength)+"");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(attrname);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(atttypename);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string2");
		// The packed value starts with atlength, not with the parameters in their declared order:
		// atlength "20", atttypformat "F" and atlengths "5" give "20￥F￥5".
		StringBuffer bf = new StringBuffer(atlength);
		bf.append("￥").append(atttypformat).append("￥").append(atlengths);
		v.addElement(bf.toString());
		vec.add(v);
		return vec;
	}
	
	/**
	 * 读取关系属性
	 * @return Vector
	 * "byte","1",
     * "byte","11",
     * "string","bs",
     * "string","pw",
     * "string","databeasname",
	 * "string","type",
	 * "short","80",
	 * "string","tableName",
	 * "string","tableDesc"
	 * 
	 */
	public static Vector oodbReadRel(String DBName,String DBPW,String Name,String Type,
			String tableName,String tableDesc){
		// Nine entries: the common seven with the short fixed at "80", then tableName and
		// tableDesc as two separate string entries rather than a packed pair.
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("1");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("11");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		v.addElement(80+"");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(tableName);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(tableDesc);
		vec.add(v);
		return vec;
	}
	
	/**
	 * 读取关系属性
	 * @return Vector
	 * "byte","1",
     * "byte","4",
     * "string","bs",
     * "string","pw",
     * "string","databeasname",
	 * "string","type",
	 * "short","8",
	 * "int","dizhi",
	 * "int","length"
	 * 
	 */
	public static Vector oodbReadrp(String DBName,String DBPW,String Name,String Type,
			int dizhi,int length){
		// The two int arguments are turned into decimal text with +"", so a negative dizhi such as
		// -3 is stored as "-3". They are appended in the order dizhi, then length.
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("1");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("4");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		v.addElement(8+"");
		vec.add(v);
		
		v = new Vector();
		v.addElement("int");
		v.addElement(dizhi+"");
		vec.add(v);
		
		v = new Vector();
		v.addElement("int");
		v.addElement(length+"");
		vec.add(v);
		return vec;
	}
	
	/**
	 * 读取关系属性
	 * @return Vector
	 * "byte","1",
     * "byte","5",
     * "string","bs",
     * "string","pw",
     * "string","databeasname",
	 * "string","type",
	 * "short","40",
	 * "String","tableName",
	 * 
	 */
	public static Vector oodbReadrk(String DBName,String DBPW,String Name,String Type,
			String tableName){
		// Same shape as oodbRemoverk and oodbGetph (short "40" plus one table name), with its own
		// byte pair 1/5.
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("1");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("5");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		v.addElement(40+"");
		vec.add(v);
		
		v = new Vector();
		// The tag here is the capitalised "String", unlike the lowercase "string" used for the
		// earlier entries.
		v.addElement("String");
		v.addElement(tableName);
		vec.add(v);
		return vec;
	}
	
	/**
	 * 读取关系属性
	 * @return Vector
	 * "byte","1",
     * "byte","3",
     * "string","bs",
     * "string","pw",
     * "string","databasename",
	 * "string","type",
	 * "short","80",
	 * "string","relation",
	 * "string2","beifen1￥beifen2￥xiazhi"
	 * 
	 */
	public static Vector oodbReadra(String DBName,String DBPW,String Name,String Type,
			String Relation,String xiazhi,String beifen1,String beifen2){
		// The caller passes Relation, xiazhi, beifen1, beifen2, but the packed value at the end is
		// written in a different order.
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("1");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("3");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		v.addElement(80+"");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Relation);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string2");
		// The join order is beifen1, beifen2, then xiazhi, so arguments ("r", "x", "b1", "b2")
		// give "b1￥b2￥x". A null beifen1 makes the StringBuffer constructor throw
		// NullPointerException.
		StringBuffer bf = new StringBuffer(beifen1);
		bf.append("￥").append(beifen2).append("￥").append(xiazhi);
		v.addElement(bf.toString());
		vec.add(v);
		return vec;
	}
	
	/**
	 * 更新操作
	 * @return Vector
	 * "byte","2",
     * "byte","1",
     * "string","bs",
     * "string","pw",
     * "string","databeasname",
	 * "string","type",
	 * "short","8+40*属性个数+各属性长度之和",
	 * "int","oldtupledloc",
	 * "int","属性个数",
	 * "String","name",
	 * "string2","type￥aaa￥bbb"
	 * 
	 */
	public static Vector oodbUpdaterp(String DBName,String DBPW,String Name,String Type,
			int oldtupledloc,Vector name,Vector bbb,Vector type,Vector aaa){
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("2");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("1");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		// This short value is provisional; the full figure is computed in the loop and written
		// over this entry before returning.
		v.addElement((8+40*name.size())+"");
		vec.add(v);

		v = new Vector();
		v.addElement("int");
		v.addElement(oldtupledloc+"");
		vec.add(v);

		// The count entry equals name.size(); one name entry and one packed entry follow for each
		// name.
		v = new Vector();
		v.addElement("int");
		v.addElement(name.size()+"");
		vec.add(v);
			
		
		// pd starts from the same base as the provisional short and then grows by each attribute's
		// length from the type Vector.
		int pd = 8+40*name.size();
		// The loop reads type, aaa and bbb at every index of name. Each must have at least
		// name.size() elements, otherwise Vector.get throws ArrayIndexOutOfBoundsException. Null
		// elements throw NullPointerException at toString().
		for(int i=0;i<name.size();i++){
			v = new Vector();
			v.addElement("String");
			v.addElement(name.get(i).toString().trim());
			vec.add(v);
			
			v = new Vector();
			v.addElement("string2");
			// The type element is both the first part of the packed value and the number added to
			// pd, so its trimmed text must parse as an int.
			StringBuffer bf = new StringBuffer(type.get(i).toString().trim());
			bf.append("￥").append(aaa.get(i).toString().trim()).append("￥").append(bbb.get(i).toString().trim());
			v.addElement(bf.toString());
			vec.add(v);
			
			// Worked example: two names with type lengths "10" and "4" give pd = 8 + 80 + 10 + 4 =
			// 102.
			pd = pd +Integer.parseInt(type.get(i).toString().trim());
		}
		
		// 用实际总长度替换第 7 项
		v = new Vector();
		v.addElement("short");
		v.addElement(pd+"");
		// Index 6 is the seventh entry, the short built above. set replaces it in place, so the
		// later entries keep their positions. With an empty name Vector, pd stays 8 and the value
		// is unchanged.
		vec.set(6,v);
		return vec;
	}
	
	
	/**
	 * 更新操作
	 * @return Vector
	 * "byte","2",
     * "byte","2",
     * "string","bs",
     * "string","pw",
     * "string","databasename",
	 * "string","type",
	 * "short","44+40*属性个数+各属性长度之和",
	 * "string","tableName",
	 * "int","属性个数",
	 * "String","name",
	 * "string2","type￥aaa￥bbb"
	 * 
	 */
	public static Vector oodbUpdaterk(String DBName,String DBPW,String Name,String Type,
			String tableName,Vector name,Vector bbb,Vector type,Vector aaa){
		// Layout differs from oodbUpdaterp in its second byte (2) and in carrying a tableName
		// string where oodbUpdaterp puts the old tuple location.
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("2");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("2");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		// Provisional value, replaced at the end by pd, which starts from a different base: for
		// two names it reads 8 + 160 = 168 here.
		v.addElement((8+80*name.size())+"");
		vec.add(v);

		v = new Vector();
		v.addElement("string");
		v.addElement(tableName);
		vec.add(v);

		v = new Vector();
		v.addElement("int");
		v.addElement(name.size()+"");
		vec.add(v);
			
		
		// Continuing the two-name example with type lengths "10" and "4": pd = 44 + 80 + 10 + 4 =
		// 138, and that replaces the 168 in the seventh entry.
		int pd = 44+40*name.size();
		// Same preconditions as in oodbUpdaterp: type, aaa and bbb must be at least as long as
		// name, and each type element must be integer text.
		for(int i=0;i<name.size();i++){
			v = new Vector();
			v.addElement("String");
			v.addElement(name.get(i).toString().trim());
			vec.add(v);
			
			v = new Vector();
			v.addElement("string2");
			StringBuffer bf = new StringBuffer(type.get(i).toString().trim());
			bf.append("￥").append(aaa.get(i).toString().trim()).append("￥").append(bbb.get(i).toString().trim());
			v.addElement(bf.toString());
			vec.add(v);
			
			pd = pd +Integer.parseInt(type.get(i).toString().trim());
		}
		
		// 用实际总长度替换第 7 项
		v = new Vector();
		v.addElement("short");
		v.addElement(pd+"");
		vec.set(6,v);
		return vec;
	}
	
	/**
	 * 删除操作
	 * @return Vector
	 * "byte","3",
     * "byte","1",
     * "string","bs",
     * "string","pw",
     * "string","databasename",
	 * "string","type",
	 * "short","8",
	 * "int","oldtupledloc",
	 * "int","l"
	 * 
	 */
	public static Vector oodbRemoverp(String DBName,String DBPW,String Name,String Type,
			int a,int b){
		// a and b are appended as two int entries in argument order, after a short fixed at "8".
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("3");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("1");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		// "8"+"" is simply the text "8", the same value that 8+"" gives in the other builders.
		v.addElement("8"+"");
		vec.add(v);

		v = new Vector();
		v.addElement("int");
		v.addElement(a+"");
		vec.add(v);

		v = new Vector();
		v.addElement("int");
		v.addElement(b+"");
		vec.add(v);
		return vec;
	}
	
	/**
	 * 删除操作
	 * @return Vector
	 * "byte","3",
     * "byte","2",
     * "string","bs",
     * "string","pw",
     * "string","databasename",
	 * "string","type",
	 * "short","40",
	 * "string","tableName",
	 * 
	 */
	public static Vector oodbRemoverk(String DBName,String DBPW,String Name,String Type,
			String tableName){
		// Same entries as oodbGetph, apart from the byte pair 3/2.
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("3");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("2");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		v.addElement(40+"");
		vec.add(v);

		v = new Vector();
		v.addElement("string");
		v.addElement(tableName);
		vec.add(v);
		return vec;
	}
	
	
	/**
	 * 插入操作
	 * @return Vector
	 * "byte","4",
     * "byte","1",
     * "string","bs",
     * "string","pw",
     * "string","databasename",
	 * "string","type",
	 * "short","4",
	 * "int","cishu",  
	 * "string2","ccc￥ddd￥value"
	 * 
	 */
	public static Vector oodbInserttail(String DBName,String DBPW,String Name,String Type,
			Vector vector,Vector ccc,Vector ddd){
		// vector holds rows, and each row is itself a Vector of values indexed like ccc and ddd.
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("4");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("1");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		v.addElement(4+"");
		vec.add(v);

		// This int is the number of rows, not the number of packed entries that follow; rows times
		// ccc.size() packed entries are appended.
		v = new Vector();
		v.addElement("int");
		v.addElement(vector.size()+"");
		vec.add(v);
		
		int s = 4;
		// Emits entries row by row, one packed entry per column. For 2 rows and 3 columns that is
		// 6 "string2" entries, for 14 entries in total. Each row and ddd need at least ccc.size()
		// elements, and each ccc element must be integer text because it is parsed below.
		for(int i=0;i<vector.size();i++){
			for(int j=0;j<ccc.size();j++){
				v = new Vector();
					v.addElement("string2");
					StringBuffer bf = new StringBuffer(ccc.get(j).toString().trim());
					// Each packed value is column ccc, column ddd, then the row's value, all
					// trimmed: ccc "10", ddd "c", value " x " gives "10￥c￥x".
					bf.append("￥").append(ddd.get(j).toString().trim()).append("￥").append(((Vector)vector.get(i)).get(j).toString().trim());
					v.addElement(bf.toString());
					vec.add(v);
					s = s+Integer.parseInt(ccc.get(j).toString().trim());
			}
		}
				
		return vec;
	}
	
	/**
	 * 插入操作
	 * @return Vector
	 * "byte","4",
    * "byte","2",
    * "string","bs",
    * "string","pw",
    * "string","databasename",
	 * "string","type",
	 * "short","8",
	 * "int","recnum+count",  
	 * "int","count"
	 * "string2","ccc￥ddd￥value"
	 * 
	 */
	public static Vector oodbInsertlogic(String DBName,String DBPW,String Name,String Type,
			int tupleCount,Vector vector,Vector ccc,Vector ddd){
		// Differs from oodbInserttail in its byte pair 4/2, a short of "8", and an extra int
		// carrying tupleCount before the row count.
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("4");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("2");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		v.addElement(8+"");
		vec.add(v);

		// tupleCount is written unchanged; the row count comes from vector.size() in the next
		// entry.
		v = new Vector();
		v.addElement("int");
		v.addElement(tupleCount+"");
		vec.add(v);

		v = new Vector();
		v.addElement("int");
		v.addElement(vector.size()+"");
		vec.add(v);
		
		int s = 8;
		for(int i=0;i<vector.size();i++){
			// Same nested row-by-column expansion and the same preconditions as in oodbInserttail.
			for(int j=0;j<ccc.size();j++){
					v = new Vector();
					v.addElement("string2");
					StringBuffer bf = new StringBuffer(ccc.get(j).toString().trim());
					bf.append("￥").append(ddd.get(j).toString().trim()).append("￥").append(((Vector)vector.get(i)).get(j).toString().trim());
					v.addElement(bf.toString());
					vec.add(v);
					s = s+Integer.parseInt(ccc.get(j).toString().trim());
			}
		}
		
		return vec;
	}
	
	/**
	 * Builds only the common seven entries, with the byte pair 5/1 and the short "0", the same
	 * shape as oodbGetSchema and oodbReadtb.
	 */
	public static Vector oodbGetrecnum(String DBName,String DBPW,String Name,String Type){
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("5");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("1");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		v.addElement(0+"");
		vec.add(v);
		return vec;
	}
	
	/**
	 * @return Vector
	 * "byte","5",
    * "byte","2",
    * "string","bs",
    * "string","pw",
    * "string","databasename",
	 * "string","type",
	 * "short","40",
	 * "string","tableName",
	 * 
	 */
	public static Vector oodbGetph(String DBName,String DBPW,String Name,String Type,String tableName){
		// Eight entries: the common seven with byte pair 5/2 and short "40", then the table name
		// under the lowercase "string" tag.
		Vector vec = new Vector();
		Vector v = new Vector();
		v.addElement("byte");
		v.addElement("5");
		vec.add(v);
		
		v = new Vector();
		v.addElement("byte");
		v.addElement("2");
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(DBName);
		vec.add(v);	

		v = new Vector();
		v.addElement("string");
		v.addElement(DBPW);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Name);
		vec.add(v);
		
		v = new Vector();
		v.addElement("string");
		v.addElement(Type);
		vec.add(v);

		v = new Vector();
		v.addElement("short");
		v.addElement(40+"");
		vec.add(v);
		
		// oodbReadrk sends a table name in this position too, but tags it "String" instead.
		v = new Vector();
		v.addElement("string");
		v.addElement(tableName);
		vec.add(v);
		return vec;
	}
}
