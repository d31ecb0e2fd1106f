/*
 * Holds a response with an integer status and a result carrying a list of daily forecasts; both
 * toString methods nest, so printing the outer bean prints the whole list.
 */
package com.lu.weather.fortyWeather;

import java.util.ArrayList;

public final class GaoFen40ForGsonBean {

	private ResultBean result;
	private int status;

	public ResultBean getResult() {
		return result;
	}

	public int getStatus() {
		return status;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "GaoFen40ForGsonBean{" +
				"status=" + status +
				", result=" + result +
				'}';
	}

	public static class ResultBean {
		/**
		 * Elements are typed Object and public, so callers must check each element's type before
		 * use, and the list can be null if never set.
		 */
		public ArrayList<Object> daily_fcsts;

		public ArrayList<Object> getDaily_fcsts() {
			return daily_fcsts;
		}

		public void setDaily_fcsts(ArrayList<Object> daily_fcsts) {
			this.daily_fcsts = daily_fcsts;
		}

		@Override
		public String toString() {
			return "ResultBean{" +
					"daily_fcsts=" + daily_fcsts +
					'}';
		}
	}
}
