/*
 * Describes where a reference column leads: the column holding the reference, the target database
 * and table, and whether the reference is a logical record number or a key value matched against
 * targetTableKeyWordName. It also sets whether targets are read per record or from a buffered copy
 * of the table. PointerTool groups property pointers by equals and uses these fields to build its
 * reads.
 */
package support.rtdbptr;

public class RTDBPointer
{
   public static final int LOGICNUM_POINTER= 0;
   public static final int KEYVALUE_POINTER= 1;
   public static final int READ_PER_RECORD = 10;
   public static final int READ_FROM_BUFFER = 11;

   protected String ptrPropertyName= null;
   protected String targetDBID= null;
   protected String targetTableName= null;
   protected int pointerType= LOGICNUM_POINTER;
   protected int readPolicy;
   protected String targetTableKeyWordName;

   public RTDBPointer(String ptrPropertyName, String targetDBID, String targetTableName,
      int pointerType, int readPolicy, String targetTableKeyWordName)
   {
      this.ptrPropertyName = ptrPropertyName;
      this.targetDBID = targetDBID;
      this.targetTableName= targetTableName;
      this.pointerType= pointerType;
      this.readPolicy= readPolicy;
      this.targetTableKeyWordName= targetTableKeyWordName;
      // The fields are assigned before these checks; an unknown pointer type or read policy throws
      // IllegalArgumentException.
      if (pointerType != RTDBPointer.KEYVALUE_POINTER &&
         pointerType != RTDBPointer.LOGICNUM_POINTER)
         throw new IllegalArgumentException("指针类型参数错误");
      if (readPolicy != RTDBPointer.READ_FROM_BUFFER &&
         readPolicy != RTDBPointer.READ_PER_RECORD)
         throw new IllegalArgumentException("读数策略参数错误");
   }

   public RTDBPointer(String ptrPropertyName, String targetDBID, String targetTableName)
   {
      // Default: logical record number, read per record, no key column.
      this(ptrPropertyName, targetDBID, targetTableName, RTDBPointer.LOGICNUM_POINTER,
            RTDBPointer.READ_PER_RECORD, null);
   }

   public RTDBPointer(String ptrPropertyName, String targetDBID, String targetTableName,
      int pointerType, int readPolicy)
   {
      this(ptrPropertyName, targetDBID, targetTableName, pointerType, readPolicy, null);
   }

   public RTDBPointer(String ptrPropertyName, String targetDBID, String targetTableName,
      String targetTableKeyWordName)
   {
      // Giving a key column name selects a key-value pointer read from a buffer.
      this(ptrPropertyName, targetDBID, targetTableName, RTDBPointer.KEYVALUE_POINTER,
            RTDBPointer.READ_FROM_BUFFER, targetTableKeyWordName);
   }

   public String getTargetDBID()
   {
      return targetDBID;
   }

   public String getPTRPropertyName()
   {
      return ptrPropertyName;
   }

   public String getTargetTableName() {
      return targetTableName;
   }

   public int getPointerType() {
      return pointerType;
   }

   public String getTargetTableKeyWordName()
   {
      return targetTableKeyWordName;
   }

   public int getReadPolicy()
   {
      return readPolicy;
   }

   public String toString()
   {
      return "RTDBPointer[ptrPropertyName=" + ptrPropertyName +
         ",targetDBID=" + targetDBID + ",targetTableName=" + targetTableName +
         ",pointerType=" + pointerType + ",readPolicy=" + readPolicy +
         ",targetTableKeyWordName=" + targetTableKeyWordName + "]";
   }

   public boolean equals(Object obj)
   {
      if (obj == null) return false;
      if (obj == this) return true;
      if (!(obj instanceof RTDBPointer)) return false;

      RTDBPointer ptr = (RTDBPointer)obj;
      // All six fields must match, and a null key column name equals only null; PointerTool relies
      // on this to merge property pointers into one read.
      if (ptr.getPTRPropertyName().equals(this.getPTRPropertyName()) &&
         ptr.getTargetDBID().equals(this.getTargetDBID()) &&
         ptr.getTargetTableName().equals(this.getTargetTableName()) &&
         ptr.getPointerType() == this.getPointerType() &&
         ptr.getReadPolicy() == this.getReadPolicy() &&
         (ptr.getTargetTableKeyWordName() == null
            ? this.getTargetTableKeyWordName() == null
            : ptr.getTargetTableKeyWordName().equals(this.getTargetTableKeyWordName())))
         return true;
      else return false;
   }

   public int hashCode()
   {
      // Hashes targetDBID only, which equal pointers share, so hashCode agrees with equals.
      return getTargetDBID().hashCode();
   }
}
