/*
 * Adds one PatchData record to the BaseResult fields; it is null until set.
 */
package com.velvivan.hzm.data;

public class PatchResult extends BaseResult{

	public PatchData getPatch() {
		return patch;
	}
	public void setPatch(PatchData patch) {
		this.patch = patch;
	}
	private PatchData patch;
	
}
