package com.cyrelix.lib.java;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.structure.JMStructureWrapper_Java;
import com.cyrelix.lib.java.structure.message.OrderJMM;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JMProject_Server extends JMProject {
	/**
	 * @param project
	 * @param jmms
	 * @param logtag
	 * @param debug_or_release
	 * @param set_background_color_in_most_terminals
	 */
	public static void init(IJMProject_Server<?> project, OrderJMM[] jmms, String logtag, boolean debug_or_release, boolean set_background_color_in_most_terminals) {
		// Also stops OrderJMM.init from running for a rejected project.
		if (!isAllowed(project.getClass().getName())) return;
		init_NoJMM(project, logtag, debug_or_release, set_background_color_in_most_terminals);
		OrderJMM.init(jmms);
	}
	
	public static void init_NoJMM(IJMProject_Server<?> project, String logtab, boolean debug_or_release, boolean set_background_color_in_most_terminals) {
		if (!isAllowed(project.getClass().getName())) return;
		setProject(project);
		JMLog.init(logtab, debug_or_release, new JMLogWrapper_Server(set_background_color_in_most_terminals));
		JMStructure.init(new JMStructureWrapper_Java());
		JMExceptionManager_Server.init();
	}
	
	/**
	 * Process JMMs from clients.
	 * @param from Project, Service, Day, Hour something that you wants from JMM packet
	 * @param jmm full information about client and Reply
	 * @throws Exception
	 */
	public static <Y, T extends JMM> void process(Y from, T jmm) throws Exception {
		if (!isInitialized())
			throw new IllegalStateException("Not Initialized " + jmm.getClass());
		
		// marker value: result code not set by the project
		jmm.Reply_ZZ_ResultCode = -504929102;

		// 처리
		IJMProject_Server project = ((IJMProject_Server) getProject());
		// If process throws, the marker stays in Reply_ZZ_ResultCode and the exception reaches the
		// caller.
		project.process(from, jmm);

		// if result code is not changed, consider this request as success
		if(jmm.Reply_ZZ_ResultCode == -504929102)
			jmm.Reply_ZZ_ResultCode = 0;
	}

	/**
	 * 운영체제가 윈도우가 아니면 true, 윈도우면 false.
	 */
	public static boolean isLinux() {
		// Any os.name containing "win" counts as Windows, so macOS and other systems also return
		// true.
		return System.getProperty("os.name").toLowerCase().indexOf("win") < 0;
	}

	/**
	 * Copies public, non-final, non-static, non-transient fields by name; objectDst must be an
	 * instance of each field's declaring class, or field.set throws IllegalArgumentException.
	 */
	public static void setFieldValues(Object object, Object objectDst) throws IllegalArgumentException, SecurityException, IllegalAccessException, NoSuchFieldException {
		// getFields returns only public fields, inherited ones included, so the isPublic check
		// below always passes.
		for (final Field field : object.getClass().getFields()) {
			// object 내부 클래스가 포함된 경우, 넘어감.
			if (field.getName().startsWith("this$")) continue;
			// Final이면 변경 못하니까
			if (Modifier.isFinal(field.getModifiers())) continue;
			// static이면 통과
			if (Modifier.isStatic(field.getModifiers())) continue;
			// Public 만 가능.
			if (!Modifier.isPublic(field.getModifiers())) continue;
			// 특정 오브젝트이면 통과
			if (Modifier.isTransient(field.getModifiers())) continue;
			
			field.set(objectDst, object.getClass().getField(field.getName()).get(object));
		}
	}
}
