/*
 * Checked exception that carries an integer error code and is created through createWithId.
 */
package emp.HellFire.Cmobs;

public class CountedError extends Exception {
	private static final long serialVersionUID = 5036509674818939947L;
	private int code;
	private CountedError(String message){
		super(message);
		// Keep only the two topmost stack frames
		if (this.getStackTrace().length>2) {
			StackTraceElement[] trace = new StackTraceElement[] {this.getStackTrace()[0], this.getStackTrace()[1]};
			this.setStackTrace(trace);
		}
		// createWithId always builds the message from an Integer, so this parses back to the same
		// id.
		code = Integer.parseInt(message);
	}
	
	public static CountedError createWithId( Integer id){
	    return new CountedError(id.toString());
	}
	public int getErrorCode()
	{
	   return code;
	}
}
