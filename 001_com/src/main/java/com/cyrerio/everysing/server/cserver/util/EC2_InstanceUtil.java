/*
 * Reboots, terminates or finds EC2 instances in the Tokyo region. Each method points a freshly
 * obtained default client at the Tokyo endpoint and overwrites the shared static client. The
 * reboot and terminate helpers return the id list they were given.
 */
package com.cyrerio.everysing.server.cserver.util;

import com.amazonaws.services.ec2.AmazonEC2;
import com.amazonaws.services.ec2.model.DescribeInstancesResult;
import com.amazonaws.services.ec2.model.Instance;
import com.amazonaws.services.ec2.model.RebootInstancesRequest;
import com.amazonaws.services.ec2.model.Reservation;
import com.amazonaws.services.ec2.model.Tag;
import com.amazonaws.services.ec2.model.TerminateInstancesRequest;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

import java.util.ArrayList;
import java.util.List;

public class EC2_InstanceUtil
{
	public static AmazonEC2			client;
	public static final String		END_POINT	= "ec2.ap-northeast-1.amazonaws.com";

	/**
	 * Sends one reboot request for all ids. The returned list is the input, not a confirmation
	 * from EC2.
	 */
	public static List<String> rebootInstancesByIds(List<String> in_listInstanceId)
	{
		client = Tool_AWS.getEC2Client();
		client.setEndpoint("ec2.ap-northeast-1.amazonaws.com");

		RebootInstancesRequest rebootInstancesRequest = new RebootInstancesRequest();
		rebootInstancesRequest.setInstanceIds(in_listInstanceId);
		client.rebootInstances(rebootInstancesRequest);

		return in_listInstanceId;
	}

	public static List<String> terminateInstancesByIds(List<String> in_listInstanceId)
	{
		client = Tool_AWS.getEC2Client();
		client.setEndpoint("ec2.ap-northeast-1.amazonaws.com");

		TerminateInstancesRequest terminateInstancesRequest = new TerminateInstancesRequest();
		terminateInstancesRequest.setInstanceIds(in_listInstanceId);
		client.terminateInstances(terminateInstancesRequest);

		return in_listInstanceId;
	}

	/**
	 * Checks every reservation from one describeInstances call and keeps instances whose Name tag
	 * equals in_strName exactly, case included. Instances without tags never match.
	 */
	public static List<Instance> getInstancesByName(String in_strName)
	{
		client = Tool_AWS.getEC2Client();
		client.setEndpoint(END_POINT);

		List<Instance> out_listInstance = new ArrayList<Instance>();

		DescribeInstancesResult describeInstancesResult = client.describeInstances();
		List<Reservation> reservations = describeInstancesResult.getReservations();

		for(Reservation reservation : reservations)
		{
			List<Instance> listInstance = reservation.getInstances();
			for(Instance instance : listInstance)
			{
				List<Tag> listTag = instance.getTags();
				for(Tag tag : listTag)
				{
					if(tag.getKey().equals("Name") && tag.getValue().equals(in_strName))
					{
						out_listInstance.add(instance);
					}
				}
			}

		}
		return out_listInstance;
	}
}
