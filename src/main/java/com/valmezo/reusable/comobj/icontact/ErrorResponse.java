/*
 * Parses an error reply by walking the direct children of the content node: error-code supplies
 * status from its code attribute, and error-value supplies errorValue from its text.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ErrorResponse extends IContactResponse
{
  String errorValue = "" ;

   @Override
   void readPackage(Node contentNode) throws Exception
   {
      Node node = contentNode.getFirstChild() ;
      // Names match case-insensitively, and other children such as text nodes are skipped; a
      // repeated element overwrites the earlier value.
      while(node != null)
      {
         if (node.getNodeName().equalsIgnoreCase("error-code") == true)
         {
            NamedNodeMap atts = node.getAttributes() ;
            this.status = atts.getNamedItem("code").getNodeValue() ;
         }
         else if (node.getNodeName().equalsIgnoreCase("error-value") == true)
         {
            errorValue = node.getTextContent() ;
         }
         node = node.getNextSibling();
      }
   }
}
