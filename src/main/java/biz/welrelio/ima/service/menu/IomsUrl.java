package biz.welrelio.ima.service.menu;

public class IomsUrl
{
	private String		url;
	private String		host;
	private String		hostNoPort;

	/**
	 * Instantiates a new ioms url.
	 * 
	 * @param iomsAddress
	 *            the ioms address
	 */
	public IomsUrl(String iomsAddress)
	{
		this.url = iomsAddress;
		// Throws on an empty string, since there is no last character to check.
		if (iomsAddress.charAt(iomsAddress.length() - 1) != '/')
		{
			// The trailing slash lets callers append relative paths directly.
			this.url = new StringBuilder(url).append("/").toString();
		}
		String[] hostArray = url.replace("http://", "").replace("https://", "").split("/");
		this.host = hostArray[0];
		this.hostNoPort = host.split(":")[0];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return url;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Only url counts for hashCode and equals, matching the comparison in equals.
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		IomsUrl other = (IomsUrl) obj;
		if (url == null)
		{
			if (other.url != null) return false;
		}
		else if (!url.equals(other.url)) return false;
		return true;
	}

	/**
	 * Gets the host.
	 * 
	 * @return the host
	 */
	public String getHost()
	{
		return host == null ? "" : host;
	}

	/**
	 * Gets the host no port.
	 * 
	 * @return the host no port
	 */
	public String getHostNoPort()
	{
		return this.hostNoPort;
	}
}
