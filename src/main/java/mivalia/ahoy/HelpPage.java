/*
 * Holds one manual page; an Icon of -1 means none, since Help draws icons only above zero.
 */
package mivalia.ahoy;

public class HelpPage {
	public HelpPage(String title, String msg) {
		Title = title;
		Message = msg;
		Icon = -1;
	}
	
	public HelpPage(String title, String msg, int ico) {
		Title = title;
		Message = msg;
		Icon = ico;
	}
	public String Title;	
	public String Message;
	public int Icon;
}
