/*
 * Accepts only JDOM Element nodes, so content queries skip text, comments and other nodes.
 */
package support.iniDocment;

import org.jdom.Element;
import org.jdom.filter.Filter;

class ElementFilter implements Filter {
    public boolean matches(Object paramObject) {
      if (paramObject instanceof Element) {
        return true;
      }
      return false;
    }
  }
