/*
 * Unpacks remote requests for RandomDataAccess: invoke compares methodName with fixed keys, casts
 * the Serializable argument to an Object array, reads its elements by position into typed locals
 * and passes them to the matching static RandomDataAccess method. A branch with a result returns
 * it as a Vector, while the output-stream and schema branches, and any unknown key, fall through
 * to return null. On MidLayerAccessException some branches wrap it in a RuntimeException so the
 * caller sees it, and others print the stack trace and return null.
 */
package agency.rmiAccess.server;

import agency.MidLayerAccessException;
import agency.RandomDataAccess;

import java.io.OutputStream;
import java.io.Serializable;
import java.util.Vector;

import support.interoper.Operate;

/**<P>title: 服务器操作服务端类</P> <P>description:
 * 服务器端中间转发代理的实现,根据网络请求找到对应的RandomDataAccess方法实现操作.
 */
public class RandomDataAccessService implements Operate {

	@Override
	@SuppressWarnings("unchecked")
	public Serializable invoke(String methodName, Serializable obj) {
		// Each key ends with its argument types, and the caller must build the Object array in
		// exactly that order; a wrong element type fails with ClassCastException at the cast.
		if (methodName.equals("randomDataAccess_OutputStream_Vector_int")) {
			Object[] objs = (Object[]) obj;

			// The stream is written by randomDataAccess itself; this branch returns null whether
			// or not the call succeeds.
			OutputStream os = (OutputStream) objs[0];
			Vector outputStructs = (Vector) objs[1];
			// int arguments arrive boxed as Integer and are unboxed here, so a null element throws
			// NullPointerException.
			int busiMethodNo = ((Integer) objs[2]).intValue();

			try {
				RandomDataAccess.randomDataAccess(os, outputStructs, busiMethodNo);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
		}

		else if (methodName.equals("oodbRead_String_String_Vector_Vector_Vector")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String key = (String) objs[1];
			Vector attributes = (Vector) objs[2];
			Vector valus = (Vector) objs[3];
			Vector ids = (Vector) objs[4];

			// Wrapping in RuntimeException lets the failure reach the remote caller instead of a
			// null result.
			try {
				reVec = (Vector) RandomDataAccess.oodbRead(rdb, key, attributes, valus, ids);
			} catch (MidLayerAccessException e) {
				throw new RuntimeException(e);
			}
			return reVec;
		} else if (methodName.equals("oodbRead_String_String_Vector")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String key = (String) objs[1];
			// objs[2] is cast to a single String, so this key reaches the four-argument oodbRead
			// rather than the Vector overload above.
			String attribute = (String) objs[2];
			Vector ids = (Vector) objs[3];

			try {
				reVec = (Vector) RandomDataAccess.oodbRead(rdb, key, attribute, ids);
			} catch (MidLayerAccessException e) {
				throw new RuntimeException(e);
			}
			return reVec;
		} else if (methodName.equals("oodbFuzzyquery_String_String_Vector_Vector")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String key = (String) objs[1];
			Vector attributes = (Vector) objs[2];
			Vector valus = (Vector) objs[3];

			// If oodbFuzzyquery throws, the exception is only printed and reVec stays null, which
			// is what the caller receives.
			try {
				reVec = (Vector) RandomDataAccess.oodbFuzzyquery(rdb, key, attributes, valus);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
			return reVec;
		} else if (methodName.equals("oodbGetSchema_String_String_String_String_String")) {
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String key = (String) objs[1];
			String pkey_class = (String) objs[2];
			String attribute = (String) objs[3];
			String domain = (String) objs[4];

			try {
				// Any result of the schema call is not kept; this branch falls through to return
				// null.
				RandomDataAccess.oodbGetSchema(rdb, key, pkey_class, attribute, domain);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
		} else if (methodName.equals("oodbReadRelattr_String_String_String_String_Object_Vector")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String attrname1 = (String) objs[1];
			String table = (String) objs[2];
			String attrname2 = (String) objs[3];
			// value stays a plain Object, so its runtime type is whatever the caller put in the
			// array.
			Object value = (Object) objs[4];
			Vector attrnames = (Vector) objs[5];

			try {
				reVec = (Vector) RandomDataAccess.oodbReadRelattr(rdb, attrname1, table, attrname2, value, attrnames);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
			return reVec;
		} else if (methodName.equals("oodbRead_String_String_String_Vector")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String key = (String) objs[1];
			String attribute = (String) objs[2];
			Vector ids = (Vector) objs[3];

			try {
				// Makes the same four-argument oodbRead call as the oodbRead_String_String_Vector
				// branch, under a second key.
				reVec = (Vector) RandomDataAccess.oodbRead(rdb, key, attribute, ids);
			} catch (MidLayerAccessException e) {
				throw new RuntimeException(e);
			}
			return reVec;
		} else if (methodName.equals("oodbRemote_String_String_String_int")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String key = (String) objs[1];
			String classId = (String) objs[2];
			int type = ((Integer) objs[3]).intValue();

			try {
				reVec = (Vector) RandomDataAccess.oodbRemote(rdb, key, classId, type);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
			return reVec;
		} else if (methodName.equals("oodbUpdaterp_String_String_int_vector_vector")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String key = (String) objs[1];
			// classId is an int here, while the oodbUpdaterk branch takes it as a String; the
			// key's type list tells the caller which to send.
			int classId = ((Integer) objs[2]).intValue();
			Vector attributes = (Vector) objs[3];
			Vector values = (Vector) objs[4];

			try {
				reVec = (Vector) RandomDataAccess.oodbUpdaterp(rdb, key, classId, attributes, values);
			} catch (MidLayerAccessException e) {
				throw new RuntimeException(e);
			}
			return reVec;
		} else if (methodName.equals("oodbUpdaterk_String_String_string_vector_vector")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String key = (String) objs[1];
			String classId = (String) objs[2];
			Vector attributes = (Vector) objs[3];
			Vector values = (Vector) objs[4];

			try {
				reVec = (Vector) RandomDataAccess.oodbUpdaterk(rdb, key, classId, attributes, values);
			} catch (MidLayerAccessException e) {
				throw new RuntimeException(e);
			}
			return reVec;
		} else if (methodName.equals("oodbRemoverp_String_String_int_int")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String key = (String) objs[1];
			int classId = ((Integer) objs[2]).intValue();
			// Both classId and id must be sent as Integer objects.
			int id = ((Integer) objs[3]).intValue();

			try {
				reVec = (Vector) RandomDataAccess.oodbRemoverp(rdb, key, classId, id);
			} catch (MidLayerAccessException e) {
				throw new RuntimeException(e);
			}
			return reVec;
		} else if (methodName.equals("oodbRemoverk_String_String_string")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String key = (String) objs[1];
			String classId = (String) objs[2];

			try {
				reVec = (Vector) RandomDataAccess.oodbRemoverk(rdb, key, classId);
			} catch (MidLayerAccessException e) {
				throw new RuntimeException(e);
			}
			return reVec;
		} else if (methodName.equals("oodbInserttail_String__String_vector")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String classId = (String) objs[1];
			Vector ids = (Vector) objs[2];

			try {
				reVec = (Vector) RandomDataAccess.oodbInserttail(rdb, classId, ids);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
			return reVec;
		} else if (methodName.equals("oodbInsertlogic_String_String_int_Vector")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String classId = (String) objs[1];
			int type = ((Integer) objs[2]).intValue();
			Vector ids = (Vector) objs[3];

			try {
				reVec = (Vector) RandomDataAccess.oodbInsertlogic(rdb, classId, type, ids);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
			return reVec;
		} else if (methodName.equals("oodbGetrecnum_String_String")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String classId = (String) objs[1];

			try {
				reVec = (Vector) RandomDataAccess.oodbGetrecnum(rdb, classId);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
			return reVec;
		} else if (methodName.equals("oodbGetph_String_String_String")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String classId = (String) objs[1];
			String attrName = (String) objs[2];

			try {
				reVec = (Vector) RandomDataAccess.oodbGetph(rdb, classId, attrName);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
			return reVec;
		} else if (methodName.equals("oodbCreateId_String_String_String_String")) {
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String classId = (String) objs[1];
			String attrName = (String) objs[2];
			String value = (String) objs[3];

			// The oodbCreateId result is returned directly with no catch, so anything it throws
			// reaches the caller unchanged.
			return RandomDataAccess.oodbCreateId(rdb, classId, attrName, value);
		} else if (methodName.equals("oodbRead_String_String_int_int_Vector_String_String")) {
			Vector reVec = null;
			Object[] objs = (Object[]) obj;

			String rdb = (String) objs[0];
			String key = (String) objs[1];
			// startPage and endPage are passed through unchanged; operator and order are the last
			// two array elements.
			int startPage = ((Integer) objs[2]).intValue();
			int endPage = ((Integer) objs[3]).intValue();
			Vector ids = (Vector) objs[4];
			String operator = (String) objs[5];
			String order = (String) objs[6];

			try {
				reVec = (Vector) RandomDataAccess.oodbRead(rdb, key, startPage, endPage, ids, operator, order);
			} catch (MidLayerAccessException e) {
				throw new RuntimeException(e);
			}
			return reVec;
		}
		// Reached for unknown keys and for the two branches above that produce no result.
		return null;
	}

}
