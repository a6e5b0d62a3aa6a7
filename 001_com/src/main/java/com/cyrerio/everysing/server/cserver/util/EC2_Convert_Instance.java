/*
 * Launches, finds and terminates EC2 instances for extended conversion work, in Tokyo by default
 * or in a region type the caller passes. The region picks one of two image and security-group
 * pairs. A lookup counts an instance as one of these only when its image id and one of its
 * security groups match that pair. Every method replaces the shared static client before use, and
 * for Tokyo it points the client at the Tokyo endpoint. terminatedConvetertExtendInstance first
 * looks up running matches and terminates only ids found among them.
 */
package com.cyrerio.everysing.server.cserver.util;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.services.ec2.AmazonEC2;
import com.amazonaws.services.ec2.model.CreateTagsRequest;
import com.amazonaws.services.ec2.model.DescribeInstancesResult;
import com.amazonaws.services.ec2.model.GroupIdentifier;
import com.amazonaws.services.ec2.model.Instance;
import com.amazonaws.services.ec2.model.InstanceStateName;
import com.amazonaws.services.ec2.model.InstanceType;
import com.amazonaws.services.ec2.model.Placement;
import com.amazonaws.services.ec2.model.Reservation;
import com.amazonaws.services.ec2.model.RunInstancesRequest;
import com.amazonaws.services.ec2.model.RunInstancesResult;
import com.amazonaws.services.ec2.model.ShutdownBehavior;
import com.amazonaws.services.ec2.model.Tag;
import com.amazonaws.services.ec2.model.TerminateInstancesRequest;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

import java.util.ArrayList;
import java.util.List;

public class EC2_Convert_Instance
{
	/**
	 * Shared by all methods and overwritten on each call, so it holds whichever client was built
	 * most recently. Callers should not rely on it between calls.
	 */
	public static AmazonEC2			client;
	/**
	 * The plain image and security-group pair is used for Tokyo and the _CN pair for any other
	 * region, both when launching and when filtering lookups.
	 */
	public static String			sImageId				= "ami-09aad549c1fc1487f";
	public static String			sImageId_CN				= "ami-0c039135";
	public static String			sSecurityGroupIds		= "sg-06e26bf12828534fa";
	public static String			sSecurityGroupIds_CN	= "sg-e939218b";
	public static String			sSubnetId				= "subnet-1c91446b";
	/**
	 * Added as a tag to every launched instance. The lookups here filter by image and security
	 * group, not by this tag.
	 */
	public static String			sTagName				= "Convert-Extend";
	public static String			sTagValue				= "true";

	public static void createEC2_Converter_Instance(int in_nCount) throws Exception
	{
		createEC2_Converter_Instance(in_nCount, Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo);
	}

	/**
	 * Min and max count are both in_nCount, so EC2 launches all the requested instances or none. A
	 * shutdown from inside an instance terminates it. Despite the throws clause, failures are
	 * printed and swallowed, so the caller cannot tell whether anything was launched.
	 */
	public static void createEC2_Converter_Instance(int in_nCount, Tool_AWS.EverySing_AWSRegionType in_eAWSRegionType) throws Exception
	{
		try
		{
			client = Tool_AWS.getEC2Client(in_eAWSRegionType);
			// For Tokyo the endpoint is set explicitly after the client is obtained; other regions
			// keep the client's endpoint unchanged.
			if(in_eAWSRegionType == Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo)
			{
				client.setEndpoint("ec2.ap-northeast-1.amazonaws.com");
			}

			RunInstancesRequest runInstancesRequest = new RunInstancesRequest().withInstanceType(InstanceType.C4Xlarge).withSubnetId(sSubnetId)
					.withMinCount(in_nCount)
					.withMaxCount(in_nCount).withInstanceInitiatedShutdownBehavior(ShutdownBehavior.Terminate);

			// The image, security group, key and zone are set for Tokyo. Requests for any
			// other region carry the CN image and security group.
			if(in_eAWSRegionType == Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo)
			{
				runInstancesRequest.withImageId(sImageId);
				runInstancesRequest.withSecurityGroupIds(sSecurityGroupIds);
				runInstancesRequest.withKeyName("jusinplus");
				runInstancesRequest.withPlacement(new Placement("ap-northeast-1a"));
			}
			else
			{
				runInstancesRequest.withImageId(sImageId_CN);
				runInstancesRequest.withSecurityGroupIds(sSecurityGroupIds_CN);
			}

			RunInstancesResult runInstancesResult = client.runInstances(runInstancesRequest);
			List<Instance> instances = runInstancesResult.getReservation().getInstances();
			System.out.println("***instance size : " + instances.size());

			// Each new instance gets a Name tag and the sTagName/sTagValue tag, through one
			// CreateTags call per instance.
			for(Instance instance : instances)
			{
				CreateTagsRequest createTagsRequest = new CreateTagsRequest();
				createTagsRequest.withResources(instance.getInstanceId()).withTags(new Tag("Name", "\u2022everysing_ec2_converter_ext"), new Tag(sTagName,
						sTagValue));
				client.createTags(createTagsRequest);
				System.out.println("instance.getInstanceId() : " + instance.getInstanceId());
			}
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
		}
	}

	public static List<Instance> getPendingConvertExtendInstance()
	{
		return getPendingConvertExtendInstance(Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo);
	}

	/**
	 * A null configuration makes getPendingInstancesByIds build the client without a custom
	 * ClientConfiguration.
	 */
	public static List<Instance> getPendingConvertExtendInstance(Tool_AWS.EverySing_AWSRegionType in_eAWSRegionType)
	{
		return getPendingConvertExtendInstance(in_eAWSRegionType, null);
	}

	/**
	 * Tokyo gets the configured image and security group as filter values; other regions get the CN ones.
	 */
	public static List<Instance> getPendingConvertExtendInstance(Tool_AWS.EverySing_AWSRegionType in_eAWSRegionType, ClientConfiguration in_clientConfiguration)
	{
		String imageId = "";
		String sSecurityGroupId = "";
		if(in_eAWSRegionType == Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo)
		{
			imageId = sImageId;
			sSecurityGroupId = sSecurityGroupIds;
		}
		else
		{
			imageId = sImageId_CN;
			sSecurityGroupId = sSecurityGroupIds_CN;
		}
		return getPendingInstancesByIds(imageId, sSecurityGroupId, in_eAWSRegionType, in_clientConfiguration);
	}

	public static List<Instance> getRunningConvertExtendInstance()
	{
		return getRunningConvertExtendInstance(Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo);
	}

	public static List<Instance> getRunningConvertExtendInstance(Tool_AWS.EverySing_AWSRegionType in_eAWSRegionType)
	{
		return getRunningConvertExtendInstance(in_eAWSRegionType, null);
	}

	/**
	 * Uses the same region-to-pair choice as the pending lookup but keeps only running instances.
	 */
	public static List<Instance> getRunningConvertExtendInstance(Tool_AWS.EverySing_AWSRegionType in_eAWSRegionType, ClientConfiguration in_clientConfiguration)
	{
		String imageId = "";
		String sSecurityGroupId = "";
		if(in_eAWSRegionType == Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo)
		{
			imageId = sImageId;
			sSecurityGroupId = sSecurityGroupIds;
		}
		else
		{
			imageId = sImageId_CN;
			sSecurityGroupId = sSecurityGroupIds_CN;
		}
		return getRunningInstancesByIds(imageId, sSecurityGroupId, in_eAWSRegionType, in_clientConfiguration);
	}

	public static List<String> terminatedConvetertExtendInstance(List<String> in_listInstanceId)
	{
		return terminatedConvetertExtendInstance(in_listInstanceId, Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo);
	}

	/**
	 * Intersects the requested ids with the running matching instances, so ids of pending, stopped
	 * or unrelated instances are dropped. Requested [a, b] with running [b, c] terminates only [b]
	 * and returns it. A requested id given twice appears twice in the request. An empty
	 * intersection returns the empty list without any terminate call.
	 */
	public static List<String> terminatedConvetertExtendInstance(List<String> in_listInstanceId, Tool_AWS.EverySing_AWSRegionType in_eAWSRegionType)
	{
		List<String> listResultId = new ArrayList<>();
		List<Instance> listRunningInstance = getRunningConvertExtendInstance(in_eAWSRegionType);
		for(int i = 0; i < in_listInstanceId.size(); i++)
		{
			for(Instance instance : listRunningInstance)
			{
				if(in_listInstanceId.get(i).equals(instance.getInstanceId()))
				{
					listResultId.add(in_listInstanceId.get(i));
				}
			}
		}
		if(listResultId.isEmpty())
		{
			return listResultId;
		}
		return terminatedInstancesByIds(listResultId, in_eAWSRegionType);
	}

	/**
	 * Scans every reservation from one describeInstances call. It keeps pending instances whose
	 * image id equals in_strImageId and that have at least one security group equal to
	 * in_strSecurityGroupId. Any matching group sets nStatus to 1, so an instance with groups [x,
	 * sg] matches when sg is the given id.
	 */
	public static List<Instance> getPendingInstancesByIds(String in_strImageId, String in_strSecurityGroupId, Tool_AWS.EverySing_AWSRegionType in_eAWSRegionType, ClientConfiguration in_clientConfiguration)
	{
		// A given ClientConfiguration is passed on when the client is built; null uses the default
		// one.
		if(in_clientConfiguration != null)
		{
			client = Tool_AWS.getEC2Client(in_eAWSRegionType, in_clientConfiguration);
		}
		else
		{
			client = Tool_AWS.getEC2Client(in_eAWSRegionType);
		}
		if(in_eAWSRegionType == Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo)
		{
			client.setEndpoint("ec2.ap-northeast-1.amazonaws.com");
		}

		List<Instance> out_listPendingInstance = new ArrayList<Instance>();

		DescribeInstancesResult describeInstancesResult = client.describeInstances();
		List<Reservation> reservations = describeInstancesResult.getReservations();

		for(Reservation reservation : reservations)
		{
			List<Instance> listInstance = reservation.getInstances();
			for(Instance instance : listInstance)
			{
				int nStatus = 0;
				if(instance.getState().getName().equals(InstanceStateName.Pending.toString()))
				{
					List<GroupIdentifier> listGroupIdentifiers = instance.getSecurityGroups();
					for(GroupIdentifier groupIdentifier : listGroupIdentifiers)
					{
						if(instance.getImageId().equals(in_strImageId) && groupIdentifier.getGroupId().equals(in_strSecurityGroupId))
						{
							nStatus = 1;
						}
					}
					if(nStatus == 1)
					{
						out_listPendingInstance.add(instance);
					}
				}
			}

		}
		return out_listPendingInstance;
	}

	/**
	 * Applies the same filter as getPendingInstancesByIds but to the Running state. The result
	 * list keeps the pending name even though it holds running instances.
	 */
	public static List<Instance> getRunningInstancesByIds(String in_strImageId, String in_strSecurityGroupId, Tool_AWS.EverySing_AWSRegionType in_eAWSRegionType, ClientConfiguration in_clientConfiguration)
	{
		if(in_clientConfiguration != null)
		{
			client = Tool_AWS.getEC2Client(in_eAWSRegionType, in_clientConfiguration);
		}
		else
		{
			client = Tool_AWS.getEC2Client(in_eAWSRegionType);
		}
		if(in_eAWSRegionType == Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo)
		{
			client.setEndpoint("ec2.ap-northeast-1.amazonaws.com");
		}

		List<Instance> out_listPendingInstance = new ArrayList<Instance>();
		DescribeInstancesResult describeInstancesResult = client.describeInstances();
		List<Reservation> reservations = describeInstancesResult.getReservations();

		for(Reservation reservation : reservations)
		{
			List<Instance> listInstance = reservation.getInstances();
			for(Instance instance : listInstance)
			{
				int nStatus = 0;
				if(instance.getState().getName().equals(InstanceStateName.Running.toString()))
				{
					List<GroupIdentifier> listGroupIdentifiers = instance.getSecurityGroups();
					for(GroupIdentifier groupIdentifier : listGroupIdentifiers)
					{
						if(instance.getImageId().equals(in_strImageId) && groupIdentifier.getGroupId().equals(in_strSecurityGroupId))
						{
							nStatus = 1;
						}
					}
					if(nStatus == 1)
					{
						out_listPendingInstance.add(instance);
					}
				}
			}

		}
		return out_listPendingInstance;
	}

	/**
	 * Terminates the given ids with the default client configuration. It returns the same list it
	 * received, not a list confirmed by EC2.
	 */
	public static List<String> terminatedInstancesByIds(List<String> in_listInstanceId, Tool_AWS.EverySing_AWSRegionType in_eAWSRegionType)
	{
		client = Tool_AWS.getEC2Client(in_eAWSRegionType);
		if(in_eAWSRegionType == Tool_AWS.EverySing_AWSRegionType.AP_NORTHEAST_1_Tokyo)
		{
			client.setEndpoint("ec2.ap-northeast-1.amazonaws.com");
		}
		TerminateInstancesRequest terminateInstancesRequest = new TerminateInstancesRequest();
		terminateInstancesRequest.setInstanceIds(in_listInstanceId);
		client.terminateInstances(terminateInstancesRequest);
		return in_listInstanceId;
	}
}
