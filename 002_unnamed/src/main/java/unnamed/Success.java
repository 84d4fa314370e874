/*
 * Success result wrapping WorkManager output Data, with equality and hash code based on that data.
 */
package unnamed;

import androidx.work.Data;

public final class Success extends DefaultAddFactory
{
	public final Data outputData;
	
	public Success(final Data outputData) {
		this.outputData = outputData;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// Exact class match, so only another Success can be equal.
		if (o != null && Success.class == o.getClass()) {
			final Success other = (Success)o;
			return this.outputData.equals(other.outputData);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// Hash is the class name's hash times 31 plus the data's hash.
		final int n = Success.class.getName().hashCode() * 31;
		return this.outputData.hashCode() + n;
	}
	
	@Override
	public String toString() {
	        return "Success {" + "mOutputData=" + this.outputData + '}';
	}
}
