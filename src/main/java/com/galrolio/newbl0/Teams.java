package com.galrolio.newbl0;

/**
 * One team of the feed, read from a <name> element.
 */
public class Teams {

	private String teamName;
	private String description;

	public String getteamName() {
		return teamName;
	}

	public void setteamName(String teamName) {
		this.teamName = teamName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
