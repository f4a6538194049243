/*
 * Pairs an RTDBPointer with the property to read from its target table and with the value to
 * insert when that read finds nothing. PointerTool copies the target property into its request
 * list and falls back to getInvalidValue for missing rows.
 */
package support.rtdbptr;

public class RTDBPropertyPointer
{
   /**
    * Shared default sentinel; only toString is overridden, so it compares by identity.
    */
   public static final Object INVALIDPTR = new Object()
   {
      public String toString()
      {
         return "InvalidPointer";
      }
   };
   private RTDBPointer rtdbPtr= null;
   private Object targetProperty= null;
   private Object invalidValue = INVALIDPTR;

   public RTDBPropertyPointer(RTDBPointer rtdbPtr, String targetProperty)
   {
      this.rtdbPtr = rtdbPtr;
      this.targetProperty = targetProperty;
   }

   /**
    * The target may be another property pointer; it is stored as given.
    */
   public RTDBPropertyPointer(RTDBPointer rtdbPtr, RTDBPropertyPointer targetProperty)
   {
      this.rtdbPtr = rtdbPtr;
      this.targetProperty = targetProperty;
   }

   public RTDBPropertyPointer(RTDBPointer rtdbPtr, String targetProperty,
      Object errorValue)
   {
      this.rtdbPtr = rtdbPtr;
      this.targetProperty = targetProperty;
      this.invalidValue = errorValue;
   }

   public RTDBPropertyPointer(RTDBPointer rtdbPtr, RTDBPropertyPointer targetProperty,
      Object errorValue)
   {
      this.rtdbPtr = rtdbPtr;
      this.targetProperty = targetProperty;
      this.invalidValue = errorValue;
   }

   public RTDBPointer getRTDBPointer()
   {
      return rtdbPtr;
   }

   public Object getTargetProperty()
   {
      return targetProperty;
   }

   public Object getInvalidValue()
   {
      return invalidValue;
   }

   public void setInvalidValue(Object invalidValue)
   {
   	this.invalidValue = invalidValue;
   }
}
